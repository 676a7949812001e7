/*
 * Builds an ACTION_SEND intent carrying the text and opens a chooser titled with title. With
 * withImage set, the bitmap is first written as a quality-100 PNG into the cache folder, then
 * attached by content URI; an IOException from that write reaches the caller before any chooser
 * starts.
 */
package sharing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares a text, and with withImage an image saved as name.png, through the system's chooser.
 */
public class ShareHelper {

    public static void share(Context context, Bitmap image, String name, String title, String text, boolean withImage)
            throws IOException {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        if (withImage) {
            File file = new File(context.getCacheDir(), "shared/" + name + ".png");
            // Creates the shared folder on first use; an existing file of the same name is
            // overwritten.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The PNG type replaces text/plain, and the URI comes from the FileProvider whose
            // authority is the package name plus .fileprovider, with read permission granted to
            // the receiving app.
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(Intent.createChooser(send, title));
    }
}
