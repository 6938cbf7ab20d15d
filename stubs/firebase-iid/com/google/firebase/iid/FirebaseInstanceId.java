// Stand-in for FirebaseInstanceId of firebase-iid, whose instance-ID service (Google Play services and Google's servers)
// this host lacks: without a configured Firebase app the library's getInstance() throws.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.UUID;

/** This app instance's ID and push token: made on first use, kept until deleteInstanceId(). One instance per process. */
public class FirebaseInstanceId {
  private static FirebaseInstanceId instance;

  private String id;
  private String token;

  public static synchronized FirebaseInstanceId getInstance() {
    if (instance == null) {
      instance = new FirebaseInstanceId();
    }
    return instance;
  }

  public synchronized Task<InstanceIdResult> getInstanceId() {
    if (id == null) {
      id = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
      token = id + ":" + UUID.randomUUID().toString().replace("-", "");
    }
    final String currentId = id;
    final String currentToken = token;
    return Tasks.forResult(new InstanceIdResult() {
      @Override
      public String getId() {
        return currentId;
      }

      @Override
      public String getToken() {
        return currentToken;
      }
    });
  }

  /** Drops the ID and its token; the next getInstanceId() makes new ones. */
  public synchronized void deleteInstanceId() throws IOException {
    id = null;
    token = null;
  }
}
