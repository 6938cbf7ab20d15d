/*
 * Refreshes the post editor's web view from the activity's current document. If the activity is
 * missing or already finishing, it only logs.
 */
package com.peltavex.teamup.ui.post;

import com.peltavex.teamup.ui.post.tag.TagUtility;
import com.peltavex.teamup.util.Logger;

class PostFeedActivityRunnable implements Runnable {
    final PostFeedActivity postFeedActivity;

    PostFeedActivityRunnable(PostFeedActivity postFeedActivity) {
        this.postFeedActivity = postFeedActivity;
    }

    @Override
    public void run() {
        if (postFeedActivity != null && !postFeedActivity.isFinishing()) {
            // Runs before serialization so the stored html and bodyContent include whatever
            // insertOnClickMethod changes in the document.
            postFeedActivity.insertOnClickMethod(postFeedActivity.mDocument);
            postFeedActivity.mFeedInfo.html = postFeedActivity.mDocument.toString();
            postFeedActivity.mFeedInfo.bodyContent = postFeedActivity.mDocument.body().html();

            // Renders from the html just stored, together with the tagged user and feed sets, and
            // loads it as UTF-8 HTML.
            postFeedActivity.vContentWebView.refreshLoadData(TagUtility.tagStringBuilderFromHtml(postFeedActivity.mFeedInfo.html, postFeedActivity.mFeedInfo.tagUsersSet,
                    postFeedActivity.mFeedInfo.tagFeedsSet, postFeedActivity), "text/html; charset=utf-8", null);

        } else {
            Logger.d("ActivityFinished", "activity already finished");
        }
    }
}
