package app.feature.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Represents a collection of lambda functions providing fixed default values.
 *
 * This interface contains several nested objects, each providing a specific default value:
 *
 * - [unitProvider]: Provides a [Unit] value.
 *
 * - [dismissProvider]: Provides a [Unit] value.
 *
 * - [defaultPaddingProvider]: Provides a [PaddingValues] instance with zero padding on all sides.
 *
 * - [falseProvider]: Provides a [Boolean] value of `false`.
 *
 * Each of these providers implements [DefaultValueLambda], and can be invoked using the `invoke()` operator.
 */
internal interface DefaultValueLambda {
    /**
     * The result is typed Any, so callers must cast it to the type they expect. A wrong cast fails
     * at run time, not at compile time.
     */
    operator fun invoke(): Any

    /**
     * Default value provider for [Unit] return type.
     */
    object unitProvider : DefaultValueLambda {
        override operator fun invoke(): Any = Unit
    }

    /**
     * Default value provider that returns [Unit].
     */
    object dismissProvider : DefaultValueLambda {
        /**
         * Returns the same Unit as unitProvider but is a separate object, so the two providers are
         * distinct references.
         */
        override operator fun invoke(): Any = Unit
    }

    /**
     * Default value provider for [PaddingValues] with zero padding.
     */
    object defaultPaddingProvider : DefaultValueLambda {
        /**
         * A single value applies to all four sides, so start, top, end and bottom are each 0.dp.
         */
        override operator fun invoke(): Any = PaddingValues(0.dp)
    }

    /**
     * Default value provider for [Boolean] false.
     */
    object falseProvider : DefaultValueLambda {
        override operator fun invoke(): Any = false
    }
}
