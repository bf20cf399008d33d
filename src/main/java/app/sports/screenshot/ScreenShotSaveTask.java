/*
 * Runs on a background thread: it compresses the first bitmap passed in to a JPEG at quality 60
 * and returns the path to that JPEG. The path is a fixed name under external storage, so each run
 * overwrites the previous file. It returns null for a null bitmap, a file that cannot be opened,
 * or a failed compression.
 */
package app.sports.screenshot;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShotSaveTask extends AsyncTask<Bitmap, Void, String>{

	@Override
	public String doInBackground(Bitmap... params) {
		Bitmap bitmap = params[0];
		if(bitmap == null){
			return null;
		}
		
		String path = null;
		FileOutputStream fos = null;
		boolean compressed;
		try {
			path = Environment.getExternalStorageDirectory() + "/TrackScreenShot.jpg";
			fos = new FileOutputStream(path);
			compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		
		try {
			fos.flush();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// A failed compression still falls through to close the stream; only the returned path is
		// cleared.
		if(!compressed){
			path = null;
		}
		
		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return path;
	}
}
