package app.evtalia;

import app.ui.action.UiAction;

/**
 * Abstract UiAction base that adds no members of its own.
 */
public abstract class MessageCardBase implements UiAction {
}
