/*
 * Keeps eleven composable lambdas, built once at class load under fixed numeric keys, for a list
 * spacer, icons, dialog buttons and history previews, and builds the bottom sheet for the
 * FTE-enlisted notice. mapState turns a visibility state and an onShow callback into a
 * BottomSheetData2. Its content composable renders FteEnlistedContent with a hide action, and the
 * sheet's dismiss callback routes through that same hide action, so both paths report to onShow in
 * the same way.
 */
package app.driver.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.components.BottomSheetData2;
import app.ui.sheet.FteEnlistedContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ListComposables {
    public static final ComposableLambda itemSpacer = ComposableLambdaKt.composableLambdaInstance(-756603243, false, ListItemSpacer.INSTANCE);
    public static final ComposableLambda emptyItem = ComposableLambdaKt.composableLambdaInstance(1227541758, false, DialogButtons.EMPTY_ITEM);
    public static final ComposableLambda caretRightIcon = ComposableLambdaKt.composableLambdaInstance(-968669485, false, HistoryPreviews.CaretRightIconPreview);
    public static final ComposableLambda dropDownIcon = ComposableLambdaKt.composableLambdaInstance(127660719, false, HistoryPreviews.DropDownIconPreview);
    public static final ComposableLambda caretRightTint = ComposableLambdaKt.composableLambdaInstance(-756656388, false, HistoryPreviews.CaretRightTintPreview);
    public static final ComposableLambda okButton = ComposableLambdaKt.composableLambdaInstance(1448318178, false, DialogButtons.OK_BUTTON);
    public static final ComposableLambda cancelButton = ComposableLambdaKt.composableLambdaInstance(2054092960, false, DialogButtons.CANCEL_BUTTON);
    public static final ComposableLambda emptyPreview = ComposableLambdaKt.composableLambdaInstance(402148352, false, HistoryPreviews.EmptyPreview);
    public static final ComposableLambda timePlaceholder = ComposableLambdaKt.composableLambdaInstance(1686589984, false, HistoryPreviews.TimePlaceholderPreview);
    public static final ComposableLambda placeholder = ComposableLambdaKt.composableLambdaInstance(1868668212, false, HistoryPreviews.PlaceholderPreview);
    public static final ComposableLambda historyList = ComposableLambdaKt.composableLambdaInstance(-402830572, false, HistoryPreviews.HistoryListPreview);

    /**
     * The sheet telling that a vehicle enlisted in FTE cannot be associated, shown while visible
     * holds true. Its OK button and a dismiss both hand false to onShow.
     */
    public static BottomSheetData2 mapState(State<?> visible, Function1<Object, ?> onShow) {
        // The argument is ignored, so FteEnlistedContent and the dismiss lambda can share this one
        // closure, which always hands false to onShow.
        Function1<Object, Unit> hide = ignored -> {
            onShow.invoke(false);
            return Unit.INSTANCE;
        };
        // Passes 0 to FteEnlistedContent instead of forwarding the incoming changed value.
        Function2<Composer, Integer, Unit> content = (composer, changed) -> {
            FteEnlistedContentKt.FteEnlistedContent(hide, composer, 0);
            return Unit.INSTANCE;
        };
        // visible.getValue() is read once, when mapState runs, and is cast to Boolean, so a state
        // holding any other type throws ClassCastException here; the dismiss lambda calls hide
        // with null, which hide ignores.
        return new BottomSheetData2(content, (Boolean) visible.getValue(), () -> hide.invoke(null), false);
    }
}
