// Stand-in for com.tbruyelle.rxpermissions2:rxpermissions (RxPermissions), which no registry here serves.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Asks the activity for runtime permissions and emits whether all of them were granted. */
public class RxPermissions {
  private static final AtomicInteger nextKey = new AtomicInteger();

  private final Activity activity;

  public RxPermissions(Activity activity) {
    this.activity = activity;
  }

  /** On subscription: true at once when all are granted already, else the user's answer to the system dialog. */
  public Observable<Boolean> request(String... permissions) {
    return Observable.defer(() -> {
      boolean granted = true;
      for (String permission : permissions) {
        granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
      }
      if (granted) {
        return Observable.just(true);
      }
      PublishSubject<Boolean> answer = PublishSubject.create();
      ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
      ActivityResultLauncher<String[]> request = ((ComponentActivity) activity).getActivityResultRegistry().register(
          "RxPermissions#" + nextKey.getAndIncrement(), new ActivityResultContracts.RequestMultiplePermissions(),
          (Map<String, Boolean> result) -> {
            launcher[0].unregister();
            answer.onNext(!result.isEmpty() && !result.containsValue(false));
            answer.onComplete();
          });
      launcher[0] = request;
      return answer.doOnSubscribe(d -> request.launch(permissions));
    });
  }
}
