/*
 * Searches a view tree breadth-first from a root view for a view that one of the given matchers
 * accepts. Each visited view is tried against the matchers in list order, and the first non-null
 * result is kept for that view. The search does not stop at a match, so a match on a view visited
 * later overwrites the stored one. The pair is passed unchanged to every matcher, and the logger
 * is used only for a queue that yields nothing.
 */
package app.viewsearch;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.log.Logger2;
import app.matching.ViewMatcher;
import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class ViewFinder {
    // Breadth-first walk over the whole view tree; a later match replaces an earlier one
    public static final ViewTargetInfo findHandledView(
            View view,
            Pair pair,
            List viewMatchers,
            Logger2 logger
    ) {
        // Holds the views still to visit; appending children to the end makes shallower views come
        // out first.
        ArrayDeque dequeue = new ArrayDeque();
        dequeue.add(view);
        ViewTargetInfo result = null;

        while (!dequeue.isEmpty()) {
            View currentView;
            try {
                // The loop's emptiness check comes first, so this catch only logs and moves to the
                // next check rather than aborting the search.
                currentView = (View) dequeue.removeFirst();
            } catch (NoSuchElementException ne) {
                logger.warn("Unable to get view from queue");
                continue;
            }

            // Children are queued before matching, so every descendant is visited whether or not
            // this view matches.
            if (currentView instanceof ViewGroup) {
                Sequence children = ViewGroupKt.getChildren((ViewGroup) currentView);
                CollectionsKt.addAll(dequeue, children);
            }


            // With an empty matcher collection nothing is tried, and result keeps its previous
            // value.
            if (viewMatchers instanceof Collection && viewMatchers.isEmpty()) {
            } else {
                Iterator iter = viewMatchers.iterator();

                while (iter.hasNext()) {
                    ViewMatcher viewMatcher = (ViewMatcher) iter.next();
                    // With matchers A then B that both accept a view, A's result is taken and B is
                    // never asked.
                    ViewTargetInfo candidateResult = viewMatcher.locate(currentView, pair);

                    if (candidateResult != null) {
                        result = candidateResult;
                        break;
                    }
                }
            }
        }

        // Null when no view matched; otherwise the match from the last matching view in
        // breadth-first order, which is the deepest matching view, and the last one at that depth.
        return result;
    }

}
