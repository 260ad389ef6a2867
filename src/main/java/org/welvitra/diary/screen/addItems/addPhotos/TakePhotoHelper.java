/*
 * Launches the camera for a photo and reports the saved image's content Uri back to the caller. A
 * constructor records the caller, an Activity or a support Fragment, together with either a
 * PublishSubject or a SingleEmitter. takePhoto picks the target file, turns it into a FileProvider
 * Uri and starts the capture request. The host must then forward its result code to
 * onActivityResult, which passes photoUri to the subject or the emitter. Only takePhoto sets
 * photoUri and photoFile, so the getters return null before it has run.
 */
package org.welvitra.diary.screen.addItems.addPhotos;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import io.reactivex.SingleEmitter;
import io.reactivex.subjects.PublishSubject;

import java.io.File;

import org.welvitra.diary.android.AbstractContext;
import org.welvitra.diary.android.ActivityRequest;
import org.welvitra.diary.utils.Utils;

public class TakePhotoHelper {


    private static final String TAG = TakePhotoHelper.class.getSimpleName();
    Uri photoUri;
    File photoFile;
    public static final int TAKE_PHOTO_REQUEST = 4599;
    Object context;
    SingleEmitter<Uri> emitter;
    Activity activity;
    PublishSubject<Uri> subject;

    /**
     * The Activity is resolved once, at construction. For a Fragment, the helper keeps whatever
     * getActivity() returned at that moment; any other caller type leaves activity null.
     */
    public TakePhotoHelper(Object callingContext, PublishSubject<Uri> subject) {
        this.context = callingContext;
        this.subject = subject;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof Fragment) {
            activity = ((Fragment) context).getActivity();
        }
    }

    /**
     * Resolves the Activity the same way as the subject constructor, but stores an emitter
     * instead, so subject stays null.
     */
    public TakePhotoHelper(Object callingContext, SingleEmitter<Uri> emitter) {
        this.context = callingContext;
        this.emitter = emitter;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof Fragment) {
            activity = ((Fragment) context).getActivity();
        }
    }

    /**
     * With write permission, the file goes in the shared DCIM folder, created if missing, and an
     * existing file of the same name is deleted; without permission, the app-specific Pictures
     * folder is used. A clock value of 12345 gives photo_journal_12345.jpg. No state is stored.
     */
    public File getFileToTakePhoto() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String fileName = "photo_journal_" + timestamp + ".jpg";
        File fileToTakePhoto;
        if (Utils.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            File publicDCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            publicDCIM.mkdirs();
            fileToTakePhoto = new File(publicDCIM, fileName);
            if (fileToTakePhoto.exists()) {
                fileToTakePhoto.delete();
            }
        } else {
            fileToTakePhoto = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);

        }
        return fileToTakePhoto;
    }

    /**
     * Makes the same file choice as getFileToTakePhoto but keeps the result in photoFile, so a
     * later onActivityResult and getPhotoFile refer to that file.
     */
    public void takePhoto() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String fileName = "photo_journal_" + timestamp + ".jpg";
        if (Utils.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            File publicDCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            publicDCIM.mkdirs();
            photoFile = new File(publicDCIM, fileName);
            if (photoFile.exists()) {
                photoFile.delete();
            }
        } else {
            photoFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);

        }
        // The authority string has to match a FileProvider declared for the app, and the file has
        // to lie under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        photoUri = FileProvider.getUriForFile(activity.getApplicationContext(),
                "org.welvitra.diary.fileprovider", photoFile);
        if (photoFile == null) throw new IllegalArgumentException("tempFile null");

        // Any caller that is not an Activity is cast to Fragment, so a caller of another type
        // causes a ClassCastException here.
        AbstractContext abstractContext;
        if (context instanceof Activity) {
            abstractContext = new AbstractContext.ActivityContext((Activity) context);
        } else {
            abstractContext = new AbstractContext.FragmentContext((Fragment) context);
        }
        new ActivityRequest.TakePhoto(photoUri).start(abstractContext);

    }

    /**
     * Only resultCode is read; data is ignored, and the Uri reported is the one prepared in
     * takePhoto.
     */
    public void onActivityResult(int resultCode, Intent data) {


        // -1 is Activity.RESULT_OK. On any other code the result is logged, the subject is not
        // notified and the emitter, if any, receives an error.
        if (resultCode == -1) {
            // Each constructor sets only one of subject and emitter, so in practice only one of
            // these branches delivers the Uri.
            if (subject != null) {
                subject.onNext(photoUri);
            }
            if (emitter != null) {
                Log.e(TAG, "onActivityResult: " + photoUri);
                // A SingleEmitter delivers only its first terminal event, so any later result
                // passed to this helper does not reach the subscriber.
                emitter.onSuccess(photoUri);
            } else {
                Log.e(TAG, "onActivityResult: emitter null");
            }
        } else {
            Log.e(TAG, "onActivityResult: take photo fail");
            if (emitter != null) {
                emitter.onError(new Exception("take photo fail"));
            }
        }

    }

    public Uri getPhoto() {
        return photoUri;
    }

    public File getPhotoFile() {
        return photoFile;
    }


}
