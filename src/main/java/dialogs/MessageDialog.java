package dialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A dialog with a title, a message and an OK button. Type 2 marks a success, 3 a warning.
 */
public class MessageDialog {

    public static final int TYPE_SUCCESS = 2;
    public AlertDialog.Builder builder;

    public MessageDialog(Context context, int type) {
        builder = new AlertDialog.Builder(context)
                .setIcon(type == TYPE_SUCCESS ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.ok, null);
    }

    public MessageDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public MessageDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
