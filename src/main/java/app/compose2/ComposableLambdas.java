/*
 * Holds four composable lambda instances. Each is created once, when the class loads, from the
 * body returned by a getter in this package, and every caller that reads the field shares it.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Shared instances of the composable lambdas of this package. */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class ComposableLambdas {

    // The integer is the instance's key and false leaves it untracked; each field keeps its own
    // key as it stands.
    public static final ComposableLambda firstComposable =
            ComposableLambdaKt.composableLambdaInstance(-1960984858, false, IssueCardContentKt.getIssueCardContent());

    public static final ComposableLambda secondComposable =
            ComposableLambdaKt.composableLambdaInstance(-1983829629, false, MoreIssuesLabelKt.getMoreIssuesLabel());

    public static final ComposableLambda thirdComposable =
            ComposableLambdaKt.composableLambdaInstance(-331285422, false, BlankIssueContentKt.getBlankIssueContent());

    public static final ComposableLambda fourthComposable =
            ComposableLambdaKt.composableLambdaInstance(-996263515, false, LoadingIssueContentKt.getLoadingIssueContent());

}
