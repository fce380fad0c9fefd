/*
 * Creates three composable lambdas once, during class initialization. They wrap the top bar and
 * list content of HealthScreenContent and the content of IssueCardColumnContent, so every caller
 * shares the same instances.
 */
package app.health.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TopBarSlots {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;

    static {
        // The false argument makes each lambda untracked; each integer is its fixed key.
        firstLambda = ComposableLambdaKt.composableLambdaInstance(-1887097319, false, HealthScreenContent.topBarContent);

        secondLambda = ComposableLambdaKt.composableLambdaInstance(-786747449, false, IssueCardColumnContent.content);

        thirdLambda = ComposableLambdaKt.composableLambdaInstance(-668741375, false, HealthScreenContent.listContent);
    }
}
