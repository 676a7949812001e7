package listeners;

import models.ResultPayload;
import session.SessionPrefs;

/**
 * Told of an action that another screen or request has finished.
 */
public interface ActionListener {

    void onAction(SessionPrefs prefs, ResultPayload result, String module, String type);
}
