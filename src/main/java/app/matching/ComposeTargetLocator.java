package app.matching;

import android.view.View;

import com.amplitude.android.internal.ViewTarget;
import com.amplitude.android.internal.locators.ComposeViewTargetLocator;
import com.amplitude.common.Logger;

import app.log.Logger2;
import app.viewsearch.ViewTargetInfo;
import kotlin.Pair;

/**
 * Locator for clickable Compose elements, through the analytics library's Compose locator; the
 * list factory adds it only when that class is on the classpath. The library's messages go to the
 * given logger, errors as warnings, the highest level it has.
 */
public final class ComposeTargetLocator implements ViewMatcher {
    private final ComposeViewTargetLocator locator;

    public ComposeTargetLocator(Logger2 logger) {
        this.locator = new ComposeViewTargetLocator(new LoggerAdapter(logger));
    }

    @Override
    public ViewTargetInfo locate(View view, Pair<Float, Float> absoluteCoordinate) {
        ViewTarget target = locator.locate(view, absoluteCoordinate, ViewTarget.Type.Clickable);
        if (target == null) {
            return null;
        }
        return new ViewTargetInfo(
                target.getView(),
                target.getClassName(),
                target.getResourceName(),
                target.getTag(),
                target.getText(),
                target.getSource(),
                target.getHierarchy());
    }

    private static final class LoggerAdapter implements Logger {
        private final Logger2 logger;
        private Logger.LogMode logMode = Logger.LogMode.DEBUG;

        LoggerAdapter(Logger2 logger) {
            this.logger = logger;
        }

        @Override
        public Logger.LogMode getLogMode() {
            return logMode;
        }

        @Override
        public void setLogMode(Logger.LogMode logMode) {
            this.logMode = logMode;
        }

        @Override
        public void debug(String message) {
            logger.debug(message);
        }

        @Override
        public void error(String message) {
            logger.warn(message);
        }

        @Override
        public void info(String message) {
            logger.info(message);
        }

        @Override
        public void warn(String message) {
            logger.warn(message);
        }
    }
}
