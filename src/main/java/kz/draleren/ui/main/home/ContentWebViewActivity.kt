/*
 * Shows the web page of a ContentPost in a WebView, with an optional toolbar colour passed in
 * through the launching Intent. onCreate reads both extras and points stateChangeListener at the
 * activity itself, then loads the page. Loading and error signals come from two sources: the
 * WebViewClient's page-finished event, and a JavaScript bridge the page can call. Bridge calls
 * arrive off the main thread, so they are moved onto Dispatchers.Main before reaching the
 * listener. When the post has a video, a menu action opens another instance of this screen on a
 * post built from that video path.
 */
package kz.draleren.ui.main.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import app.ids.ViewIds
import app.core.BaseToolbarActivity
import app.core.DataState
import app.core.DataStateListener
import app.core.Response
import app.core.ResponseType
import app.city.model.ContentPost
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.draleren.R

class ContentWebViewActivity : BaseToolbarActivity() {
    companion object Launcher {
        const val EXTRA_ITEM = "_extra_item"
        const val EXTRA_COLOR = "_extra_color"

        /**
         * The post travels as a Parcelable extra because onCreate reads it back with
         * getParcelableExtra. A null colour is stored as a null extra, so getStringExtra returns
         * null.
         */
        fun createIntent(packageContext: Context, item: ContentPost, colorString: String?): Intent =
            Intent(packageContext, ContentWebViewActivity::class.java)
                .putExtra(EXTRA_ITEM, item)
                .putExtra(EXTRA_COLOR, colorString)

        /**
         * This companion under the names the Java screens use.
         */
        @JvmField
        val launcher = this

        @JvmField
        val Companion = this
    }

    private lateinit var webView: WebView

    /**
     * Stays null until onCreate copies it from the Intent, and also if the extra is absent.
     */
    private var item: ContentPost? = null
    private var colorString: String? = null

    lateinit var stateChangeListener: DataStateListener


    /**
     * Returns null before onCreate has read the item, or when the post was not supplied.
     */
    override fun getCollapsedTitle(): String? {
        return item?.title
    }

    /**
     * A communication bridge between Html processed by JavaScript and Java.
     */
    private val webInteractionCallback = object: JavascriptBridge.WebInteractionCallback {
        override fun onSuccess() {
            // nothing to do here
        }

        // Wrapping the message in a Failure Response makes the listener treat it as an error
        // rather than a loading change.
        override fun onError(errorMessage: String) {
            // The page calls this on a WebView thread; the dialog is shown on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                stateChangeListener.onDataStateChanged(
                    DataState.FACTORY.create(
                        Response(errorMessage, ResponseType.Failure())
                    )
                )
            }
        }

        // Runs on a WebView thread just like onError, so the state change is posted to the main
        // thread as well.
        override fun onLoading(loading: Boolean) {
            CoroutineScope(Dispatchers.Main).launch {
                stateChangeListener.onDataStateChanged(
                    DataState.FACTORY.create(loading, null)
                )
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPage(url: String) {
        // Turns loading on before any page event arrives; onPageFinished turns it off again. A
        // page that calls onLoading can flip it in between, and whichever call comes last wins.
        stateChangeListener.onDataStateChanged(
            DataState.FACTORY.create(true, null)
        )

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                stateChangeListener.onDataStateChanged(
                    DataState.FACTORY.create(false, null)
                )
            }
        }

        // This is the default chrome client, with no custom handling of dialogs or progress.
        webView.webChromeClient = WebChromeClient()

        // Enable Javascript
        webView.settings.javaScriptEnabled = true

        // Create an Interface between Html Javascript and the app.
        webView.addJavascriptInterface(JavascriptBridge(webInteractionCallback), "AndroidTextListener")
        // The bridge is added before loadUrl so the first page load already sees the
        // AndroidTextListener object.
        webView.loadUrl(url)

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_web_view)

        webView = findViewById(R.id.webview)

        item = intent.getParcelableExtra(EXTRA_ITEM)
        colorString = intent.getStringExtra(EXTRA_COLOR)
        // This must come before loadPage, which calls the listener straight away; if the lateinit
        // field were still unset, that call would throw.
        stateChangeListener = this
        // If the item or its url is null, Kotlin's null toString produces the text "null", and
        // that text is what gets loaded.
        loadPage(item?.url.toString())
        // The toolbar is set up after item and colorString are read, so getCollapsedTitle and
        // getToolbarColor already have values.
        setupToolbar(findViewById<Toolbar>(ViewIds.toolbar))

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_web_view_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The video action is shown only when the post carries a video path.
        menu?.findItem(R.id.action_video)?.isVisible = item!!.video != null
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_video -> {
                this.item?.video?.let {
                    // Builds a new post with id 0, the same title and the video path prefixed with
                    // a fixed host as its url; every other field is null.
                    val item = ContentPost(0, this.item!!.title, null, null, null, null, null, "http://content.example" + it, null, null, null, null, null, null)
                    val intent = createIntent(this@ContentWebViewActivity, item, colorString)
                    startActivity(intent)
                }
            }
        }
        // super is called for every item, including the video action handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun getAppBarLayout() = findViewById<AppBarLayout>(ViewIds.app_bar)

    override fun getToolbarColor() = colorString

    override fun setLoading(loading: Boolean) {
        // GONE rather than INVISIBLE, so the bar gives up its layout space when idle.
        findViewById<ProgressBar>(ViewIds.progress_bar).visibility = if (loading) View.VISIBLE else View.GONE
    }

    class JavascriptBridge constructor(
        private val callback:WebInteractionCallback
    ){


        @JavascriptInterface
        fun onSuccess(){
            callback.onSuccess()
        }

        @JavascriptInterface
        fun onError(errorMessage: String){
            callback.onError(errorMessage)
        }

        @JavascriptInterface
        fun onLoading(isLoading: Boolean){
            callback.onLoading(isLoading)
        }

        interface WebInteractionCallback{
            fun onSuccess()
            fun onError(errorMessage: String)
            fun onLoading(isLoading: Boolean)
        }
    }
}
