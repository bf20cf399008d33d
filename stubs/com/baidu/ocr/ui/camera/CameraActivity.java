// Stand-in for the Baidu OCR UI's CameraActivity (com.baidu.ocr.ui.camera), which is not served.
// There is no ID-card camera here: the activity returns RESULT_CANCELED at once, so no photo is
// written to the "outputFilePath" extra.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
