/*
 * Builds VIEW intents for a local file path, each with a fixed MIME type for its format. The
 * system then offers the apps that handle that type.
 */
package cn.cybevel.doctor.Utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** Intents that open a downloaded meeting file in another app by its type. */
public class OpenFiles {
    private static Intent view(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the intent start from a context that is not an Activity. The read flag
        // grants the receiving app read access to the data URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        return intent;
    }

    public static Intent getPdfFileIntent(String path) {
        return view(path, "application/pdf");
    }

    public static Intent getPPTFileIntent(String path) {
        return view(path, "application/vnd.ms-powerpoint");
    }

    public static Intent getWordFileIntent(String path) {
        return view(path, "application/msword");
    }

    public static Intent getTextFileIntent(String path) {
        return view(path, "text/plain");
    }

    public static Intent getExcelFileIntent(String path) {
        return view(path, "application/vnd.ms-excel");
    }
}
