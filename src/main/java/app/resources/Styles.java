/*
 * Static int identifiers for style entries: BaseTheme, SplashTheme and ten fields beginning with
 * FCSDriverTheme. Those ten extend that prefix with further parts, such as
 * AlertDialogStyle_NegativeButton or BottomNavigationView_ActiveIndicator.
 */
package app.resources;

public abstract class Styles {
    public static int BaseTheme = 2131951910;
    public static int FCSDriverTheme = 2131951915;
    public static int FCSDriverTheme_AlertDialogStyle = 2131951916;
    /**
     * NegativeButton and PositiveButton are sibling fields under AlertDialogStyle, each with its
     * own value.
     */
    public static int FCSDriverTheme_AlertDialogStyle_NegativeButton = 2131951917;
    public static int FCSDriverTheme_AlertDialogStyle_PositiveButton = 2131951918;
    public static int FCSDriverTheme_BodyTextAppearance_MaterialComponents_Body = 2131951919;
    public static int FCSDriverTheme_BottomNavigationView = 2131951920;
    public static int FCSDriverTheme_BottomNavigationView_ActiveIndicator = 2131951921;
    public static int FCSDriverTheme_BottomSheetDialog = 2131951922;
    public static int FCSDriverTheme_MaterialAlertDialog = 2131951923;
    public static int FCSDriverTheme_TextAppearance_MaterialComponents_Title = 2131951924;
    public static int SplashTheme = 2131952041;
}
