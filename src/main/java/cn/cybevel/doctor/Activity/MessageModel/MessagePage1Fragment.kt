/*
 * Shows a web page of notices in this fragment's web view and turns the page's noticeDet bridge
 * calls into MessageDetailPageActivity launches that carry type and name extras.
 */
package cn.cybevel.doctor.Activity.MessageModel

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.databinding.FragmentMessagePagq1Binding

import org.json.JSONObject

/** The message centre's notice tab: the H5 notice summary; a tapped kind opens its list in MessageDetailPageActivity. */
class MessagePage1Fragment : Fragment() {
    private var _binding: FragmentMessagePagq1Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMessagePagq1Binding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webview = _binding!!.webviewjf
        // JavaScript is needed both for the page itself and for its calls into the noticeDet
        // handler.
        webview.settings.javaScriptEnabled = true
        webview.settings.loadsImagesAutomatically = true
        webview.settings.blockNetworkImage = false
        // The stored token is appended after the noticeList hash route when the view is created,
        // so a later token change does not reach a page that is already loaded.
        webview.loadUrl(HttpRequest.baseUrl + "/#/noticeList?token=" + SPUtil.getToken(context))
        // data: {"type": notice kind, "name": its title}; MessageDetailPageActivity reads both extras.
        webview.registerHandler("noticeDet") { data, function ->
            try {
                // optString gives an empty string for a missing key, so the detail page still
                // opens with that extra empty; malformed JSON throws into the catch, which only
                // logs.
                val obj = JSONObject(data)
                val intent = Intent(context, MessageDetailPageActivity::class.java)
                intent.putExtra("type", obj.optString("type"))
                intent.putExtra("name", obj.optString("name"))
                startActivity(intent)
            } catch (e: Exception) {
                Log.e("解析报错", "noticeDet: $e")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
