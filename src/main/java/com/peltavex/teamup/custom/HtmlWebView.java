/*
 * WebView that rewrites HTML with Jsoup before loading it. It injects a JavaScript helper and
 * paragraph CSS from text assets, normalizes span font weights, can put an icon snippet in front
 * of the content, can tag paragraphs with click handlers, and applies body padding. setForce and
 * setPadding must be called before refreshLoadData, because buildHtml reads them only while it
 * builds the page. It also lets a listener intercept the back key and notifies a PageListener when
 * the view grows taller.
 */
package com.peltavex.teamup.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.MyAssetManager;

import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlWebView extends WebView {

    private static final String PUSH_ICON_NAME = "pushIconBase64.txt";
    private static final String JAVASCRIPT_FUNCTION_FILENAME = "javascriptUtils.txt";

    private PageListener mPageListener;
    private int mPrevContentHeight = 0;
    private boolean isForce = false;
    private boolean hasOnClick = false; // 해당 값이 true 일 경우, 특정 태그값에 값을 넣어줌
    /**
     * Maps each paragraph's click index to its element. The map is never cleared, so a later build
     * overwrites entries that reuse the same index.
     */
    private HashMap<Integer, Element> mPTagMap = new HashMap<Integer, Element>();

    private int mPadding = 0;
    private CatchBackKeyEditText.CatchBackKeyListener backkeyListener;


    public HtmlWebView(Context context) {
        super(context);
    }

    public HtmlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HtmlWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setPageListener(PageListener listener) {
        this.mPageListener = listener;
    }

    public void setForce(boolean force){
        this.isForce = force;
    }
    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh){
        super.onSizeChanged(w, h, ow, oh);
        Logger.d("onSizeChanged", "called");
        // Only growth in height triggers the callback. The listener field is read when the delayed
        // task runs 100 ms later.
        if(h>oh && mPageListener != null){
            // notify the listener shortly after the view has grown
            postDelayed(() -> {
              mPageListener.onFinished();
            }, 100);
        }
    }

    private String buildHtml(String data){
        Document doc = Jsoup.parse(data);
        Element head = doc.head();
        Element body = doc.body();
        // javaScript
        String addStr = MyAssetManager.getInstance().readTextFromFile(JAVASCRIPT_FUNCTION_FILENAME);
        // css
        addStr += "<style type=\"text/css\">p{margin:0;padding:0}</style>";
        // Added after the existing head markup, so the injected script and style come last in the
        // head.
        head.html(head.html()+addStr);

        Elements spanTags = body.select("span");
        for(Element spanTag :spanTags){
            Attributes attrs = spanTag.attributes();
            if(attrs.hasKey("style")){
                String value = attrs.get("style");
                // Only the exact text font-weight:600 is rewritten; other weights and spacing
                // variants stay as they are.
                value = value.replace("font-weight:600", "font-weight:bold");
                spanTag.attr("style", value);
            }
        }
        if(isForce){
            //html 형식으로 만들어 notice & icon 순서로 보일 수 있도록 설정
            if(body.children().size()>0){
                // The icon markup goes inside a leading paragraph so it shares that paragraph's
                // line, otherwise before the first element; with an empty body it goes before the
                // body itself.
                Element firstElement = body.child(0);
                if(firstElement.tagName().equals("p")){
                    String html = MyAssetManager.getInstance().readTextFromFile(PUSH_ICON_NAME);
                    html += firstElement.html();
                    firstElement.html(html);
                }else{
                    firstElement.before(MyAssetManager.getInstance().readTextFromFile(PUSH_ICON_NAME));
                }
            }else{
                body.before(MyAssetManager.getInstance().readTextFromFile(PUSH_ICON_NAME));
            }

        }

        if(hasOnClick){
            insertOnClickMethod(body);
        }
        // Body margin is always zeroed; padding takes mPadding as written, so 8 gives padding:8.
        if(mPadding==0){
            body.attr("style", "margin:0;padding:0;");
        }else{
            body.attr("style", "margin:0;padding:"+mPadding+";");
        }



        return doc.toString();
    }

    /**
     * This one-argument method is separate from View.setPadding. It only stores a value for the
     * body style, which takes effect on the next refreshLoadData.
     */
    public void setPadding(int padding){
        mPadding = padding;
    }
    private void insertOnClickMethod(Element body){
        Elements pTags = body.select("p");
        int index = 0;
        for(Element pTag : pTags){
            Logger.d("dev_tester", "insert id : " + index);
            // Indices follow document order from 0; for example, three paragraphs get
            // onTextClicked(0), onTextClicked(1) and onTextClicked(2).
            pTag.attr("onClick","onTextClicked("+index+")");
            mPTagMap.put(index,pTag);
            index++;
        }
    }

    public void refreshLoadData(String data, String mimeType, String encoding){
        // With a null base URL the page loads under the WebView's default about:blank base.
        loadDataWithBaseURL(null, buildHtml(data), mimeType, encoding, null);
    }

    public void setOnCatchBackKeyListener(CatchBackKeyEditText.CatchBackKeyListener l) {
        this.backkeyListener = l;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        if(backkeyListener != null) {
            // intercepts back key when the input method is shown
            // BACK + KEY_UP will hide keyboard in onKeyPreIme, so it should be ignored
            if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Same back-key interception as CatchBackKeyEditText, using its listener type.
                return backkeyListener.onBackKeyCaught();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }


    @Override
    public void clearCache(boolean includeDiskFiles) {
        // 어쨰서 NPE가 발생. 그래서 아래처럼 막음
        try {
            super.clearCache(includeDiskFiles);
        }catch(NullPointerException e) {

        }
    }
    public interface PageListener{
        void onFinished();
    }


}
