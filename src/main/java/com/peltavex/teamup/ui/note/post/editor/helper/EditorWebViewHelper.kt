/*
 * Turns note HTML into a clickable page in an HtmlWebView so that one element at a time can be
 * edited as a Spanned and written back. startWebViewEdit parses the HTML into the shared jsoup
 * document, numbers the eligible elements with onClick attributes and renders the page.
 * onClickText maps a clicked index back to its element and hands that element's Spanned to
 * onClick. onWebViewEditResult replaces that element's inner HTML and renders again.
 * onRequestContent strips the attributes and returns the body HTML.
 */
package com.peltavex.teamup.ui.note.post.editor.helper

import android.content.Context
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.webkit.JavascriptInterface
import com.peltavex.teamup.custom.HtmlWebView
import com.peltavex.teamup.custom.JavaScriptCallBack
import com.peltavex.teamup.ui.note.detail.view.NoteDetailContentManager
import com.peltavex.teamup.ui.post.tag.TagUtility
import com.peltavex.teamup.util.html.MyHtml
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

class EditorWebViewHelper (
    private val webView: HtmlWebView,
    private val context: Context,
    private val htmlTagHelper: EditorHtmlTagHelper,
    private val sharedTagContainer: EditorTagContainer,
    private val onClick: ((Spanned) -> Unit)
): JavaScriptCallBack {

    /**
     * Element last picked through onClickText; while it is null, onWebViewEditResult changes
     * nothing but still renders again.
     */
    private var currentEditingElement: Element? = null
    /**
     * Handler() binds to the looper of the thread that builds this object; JavaScript interface
     * calls arrive on a WebView background thread, so onClickText posts its work through this
     * handler.
     */
    private val mainHandler = Handler()
    private var document = Document("")
    /**
     * Keys are the indexes written into each onClick attribute, assigned in document order from 0;
     * the map is built only by insertClickMethod, so child elements added by an edit get no entry.
     */
    private val clickTagMap : MutableMap<Int, Element> = mutableMapOf()

    fun startWebViewEdit(html: String) {
        initHtmlWebView()
        insertClickMethod(html)
        renderOnHtmlWebView()
    }

    fun onWebViewEditResult(originSsb: SpannableStringBuilder) {
        val modified = MyHtml.toHtmlWithoutWrapper(originSsb)
        currentEditingElement?.html(modified)
        renderOnHtmlWebView()
    }

    fun onRequestContent() : String {
        return removeClickMethod(document)
    }

    private fun initHtmlWebView() {
        val settings = webView.settings
        settings.defaultTextEncodingName = "utf-8"
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.javaScriptEnabled = true
        // Exposes the @JavascriptInterface methods, here onClickText, to page script under the
        // name teamup.
        webView.addJavascriptInterface(this, "teamup")
        webView.setWebChromeClient(NoteDetailContentManager.NoteChromeClient {

        })
        webView.setWebViewClient(NoteDetailContentManager.NoteWebViewClient {
            true
        })
    }

    /**
     * TagUtility markup is applied only to the string sent to the WebView; the document itself is
     * left without it, so onRequestContent does not return it.
     */
    private fun renderOnHtmlWebView() {
        val html = document.toString()
        val tagAppliedHtml: String = TagUtility.tagStringBuilderFromHtml(
            html,
            sharedTagContainer.tagUsers.toHashSet(),
            sharedTagContainer.tagFeeds.toHashSet(),
            context
        )
        webView.refreshLoadData(tagAppliedHtml, "text/html; charset=utf-8", null)
    }

    @JavascriptInterface
    override fun onClickText(index: Int) {
        mainHandler.post {
            val element = clickTagMap[index]
            element?.let {
                currentEditingElement = it
                onClick(getSpanned(it))
            }
        }
    }

    /**
     * Puts every style element found under body in front of the element's HTML, so the clicked
     * element is converted together with the page's style rules.
     */
    private fun getSpanned(element: Element): Spanned {
        val sb = StringBuilder()
        val elements: Elements = document.body().select("style")
        for (styleTag in elements) {
            sb.append(styleTag.toString())
        }
        return htmlTagHelper.convertToSpanned(sb.toString() + element.html(),
            sharedTagContainer.tagUsers,
            sharedTagContainer.tagUserNames,
            sharedTagContainer.tagFeeds,
            sharedTagContainer.tagSpanMap)
    }

    /**
     * Rebuilds the document and the map from scratch. Example body
     * "<div><table><tr><td>a</td></tr></table></div><p>b</p>": div is skipped because it contains
     * a table, table, tbody and tr are in the set, so td gets index 0 and p gets index 1.
     */
    private fun insertClickMethod(html: String) {
        clickTagMap.clear()
        document = Jsoup.parse("<html><head></head><body>$html</body></html>")

        var index = 0
        // select("*") also returns body itself, which is why body is in the excluded set.
        for (tag in document.body().select("*")) {
            val tagName = tag.tagName()
            if (tagName !in setOf(
                    "html",
                    "head",
                    "body",
                    "style",
                    "table",
                    "tbody",
                    "tfoot",
                    "thead",
                    "tr",
                    "br"
                )) {
                // Skips elements that wrap a table part or a style; br is not checked here, so an
                // element holding only a br still gets a handler.
                if (containsIgnoreTag(tag)) {
                    continue
                }
                tag.attr("onClick", "onTextClicked(" + index + ")")
                clickTagMap[index] = tag
                index++
            }
        }
    }

    /**
     * Changes the shared document, so pages rendered after this call carry no click handlers; call
     * it once editing is done. Only the body's inner HTML is returned, without the wrapper added
     * in insertClickMethod.
     */
    private fun removeClickMethod(document: Document) : String {
        for (tag in document.body().select("*")) {
            if (tag.hasAttr("onClick")) {
                tag.removeAttr("onClick")
            }
        }
        return document.body().html()
    }

    /**
     * jsoup's select matches the element itself as well as its descendants, so this is true when
     * parent is, or contains, any listed tag.
     */
    private fun containsIgnoreTag(parent: Element): Boolean {
        if (parent.select("html").size > 0) {
            return true
        } else if (parent.select("head").size > 0) {
            return true
        } else if (parent.select("body").size > 0) {
            return true
        } else if (parent.select("style").size > 0) {
            return true
        } else if (parent.select("table").size > 0) {
            return true
        } else if (parent.select("tbody").size > 0) {
            return true
        } else if (parent.select("tfoot").size > 0) {
            return true
        } else if (parent.select("thead").size > 0) {
            return true
        } else if (parent.select("tr").size > 0) {
            return true
        }
        return false
    }
}
