package giyo.in.ar.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import giyo.in.ar.R;

/**
 * Downloads one file into the app's folder on external storage. The download starts in the
 * constructor; Constant.isDownloadComplete is false while it runs and true once it has ended,
 * saved or failed.
 */
public class DownloadTask {
    private static final String TAG = "DownloadTask";

    public DownloadTask(Context context, String downloadType, String downloadUrl, String fileName) {
        Constant.isDownloadComplete = false;
        String dirPath = Environment.getExternalStorageDirectory() + "/" + Constant.appFolderName;
        Utils.print(TAG, downloadType + ": " + downloadUrl + " -> " + dirPath + "/" + fileName);
        AndroidNetworking.download(downloadUrl, dirPath, fileName)
                .build()
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Constant.isDownloadComplete = true;
                        Toast.makeText(context, R.string.download_complete, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ANError anError) {
                        Constant.isDownloadComplete = true;
                        Toast.makeText(context, R.string.download_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
