/*
 * Lists the user's IM conversations from the Tencent IM SDK and keeps them current. initView binds
 * the adapter to uiConvList, observes the view model's conversation LiveData to refill that list,
 * registers an SDK listener that passes new and changed conversations to the view model, and
 * requests the first page. Each successful page request overwrites nextSeq and isFinished, so
 * getMore continues where the last page ended. Pull-to-refresh only closes the spinner on a timer,
 * tapping a row opens the chat, and long-pressing offers deletion. onDestroyView clears the
 * pending timer message and the SDK listener.
 */
package cn.cybevel.doctor.Activity.MessageModel

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.cybevel.doctor.Activity.IMModel.Adapter.ChatPageListAdapter
import cn.cybevel.doctor.Activity.IMModel.ChatDetailPageActivity
import cn.cybevel.doctor.Activity.IMModel.ViewModel.ChatViewModel
import cn.cybevel.doctor.R
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.android.synthetic.main.activity_chat_list_page.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [MessagePage2Fragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MessagePage2Fragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Created in initView. The SDK listener and both page requests feed it through
     * updateConversation, and the observer reads its LiveData back.
     */
    var chatViewModel: ChatViewModel? = null
    /**
     * Paging cursor from the last successful page; 0 requests the first page.
     */
    var nextSeq: Long = 0
    /**
     * True once the SDK reports no more pages, after which getMore requests nothing.
     */
    var isFinished = false
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    var uiConvList = arrayListOf<V2TIMConversation>()
    var chatPageListAdapter: ChatPageListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_chat_list_page, container, false)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView must run first, because initClick dereferences chatPageListAdapter, which
        // initView creates.
        initView()
        initClick()
    }

    open fun initView() {

        // NewInstanceFactory with this fragment as owner gives one ChatViewModel per fragment,
        // kept across configuration changes.
        chatViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ChatViewModel::class.java)
        recycler_chat.layoutManager = LinearLayoutManager(requireContext())
        chatPageListAdapter = ChatPageListAdapter(R.layout.item_chat_list, uiConvList)
        recycler_chat.adapter = chatPageListAdapter
        val emptyView: View = layoutInflater.inflate(R.layout.layout_nodata, null)
        chatPageListAdapter!!.setEmptyView(emptyView)

        // The fragment view is the lifecycle owner, so this observer lives as long as the view.
        // Null values are ignored; otherwise the whole list is replaced.
        chatViewModel!!.uiConvListmutableLiveData.observe(viewLifecycleOwner) {
            if (null != it) {
                try {
                    // A new list arriving also stops both the refresh and load-more spinners, and
                    // errors during the update are swallowed.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    uiConvList.clear()
                    uiConvList.addAll(it)
                    chatPageListAdapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                }
            }
        }


        // This listener is cleared in onDestroyView, so SDK updates stop reaching the view model
        // once the view is gone.
        V2TIMManager.getConversationManager()
                .setConversationListener(object : V2TIMConversationListener() {
                    override fun onSyncServerStart() {
                        super.onSyncServerStart()
                    }

                    override fun onSyncServerFinish() {
                        super.onSyncServerFinish()
                    }

                    override fun onSyncServerFailed() {
                        super.onSyncServerFailed()
                    }

                    override fun onNewConversation(conversationList: List<V2TIMConversation>) {
                        // New and changed conversations both go to the view model with true as the
                        // flag and reach the screen through the observer above.
                        chatViewModel!!.updateConversation(conversationList, true)
                    }

                    override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
                        chatViewModel!!.updateConversation(conversationList, true)
                    }
                })
        refreshLayout.setOnRefreshListener { refreshlayout: RefreshLayout -> getRefresh() }
        refreshLayout.setOnLoadMoreListener { refreshlayout: RefreshLayout -> getMore() }
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setDisableContentWhenRefresh(true)
        setlist(true)
    }

    open fun initClick(){


        chatPageListAdapter!!.setOnItemClickListener { adapter, view, i ->
            try {
                val intent =Intent(requireActivity(), ChatDetailPageActivity::class.java)
                // The row position indexes uiConvList directly. A bad position or any other
                // failure is swallowed, and nothing opens.
                intent.putExtra("id",uiConvList.get(i)!!.userID )
                intent.putExtra("name",uiConvList.get(i).showName  +"")
                startActivity(intent)
            }catch (e:Exception){
            }

        }

        chatPageListAdapter!!.setOnItemLongClickListener { adapter, view, i ->
            try{
            val zhiding = uiConvList.get(i).isPinned
            // isPinned is nullable here. True and false both lead to the same delete menu with
            // their own flag, while null leads to neither branch, so no menu is shown.
            if (zhiding ==true) {
                //已置顶
                val conversationID =uiConvList[i].conversationID
                ZhidingChat(true,conversationID,i)

            } else if (zhiding ==false) {

                val conversationID =uiConvList[i].conversationID
                ZhidingChat(false,conversationID,i)

            }
            }catch (e:Exception){}
            true
        }

    }


    open fun setlist(ispx: Boolean) {
        // Asks for up to 55 conversations from sequence 0 and hands them to the view model with
        // ispx. The cursor is stored only on success, and on error nothing changes.
        V2TIMManager.getConversationManager().getConversationList(0, 55, object : V2TIMValueCallback<V2TIMConversationResult?> {
                    override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult?) {
                        chatViewModel!!.updateConversation(v2TIMConversationResult!!.conversationList, ispx)
                        isFinished = v2TIMConversationResult!!.isFinished
                        nextSeq = v2TIMConversationResult!!.nextSeq
                    }

                    override fun onError(code: Int, desc: String?) {
                    }
                }
                )
    }
    /**
     * Shows a one-item bottom menu. Choosing item 0 deletes the conversation through the SDK, and
     * only on success removes the conversation by ID from the local list and from the view model's
     * list that later updates are merged into.
     */
    open fun ZhidingChat(iszhid:Boolean,conversationID:String,position:Int){
        XPopup.Builder(requireActivity()).isDarkTheme(true).hasShadowBg(true)
                .asBottomList("请选择", arrayOf("删除")) { i, s ->

                    if(i ==0){
                        V2TIMManager.getConversationManager().deleteConversation(conversationID,object :V2TIMCallback{
                            override fun onSuccess() {
                                ToastUtils.show("删除成功")
                                // Removing by conversationID rather than by position hits the
                                // right row even if the list has shifted since the menu opened.
                                uiConvList.removeAll { it.conversationID == conversationID }
                                chatViewModel!!.uiConvList.removeAll { it.conversationID == conversationID }
                                chatPageListAdapter!!.notifyDataSetChanged()
                            }

                            override fun onError(code: Int, desc: String?) {
                                ToastUtils.show("删除失败")
                            }

                        })
                    }

            }.show()
    }

    private var lastClick:Long =0
    /**
     * Created without a looper argument, so it runs on the looper of the thread that builds the
     * fragment; message 1 only closes the spinners.
     */
    val handlers: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if(msg.what ==1){
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
            super.handleMessage(msg)
        }
    }

    private fun getRefresh() {
        // A pull within 1000 ms of the last accepted one is closed at once. E.g. with a pull
        // accepted at 0 ms, a pull at 800 ms closes immediately and one at 1500 ms is accepted,
        // because lastClick moves only on accepted pulls.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            return
        }
        // No data is requested here. The spinners close when message 1 arrives 2000 ms later, or
        // earlier if the observer receives a list.
        handlers.sendMessageDelayed(handlers.obtainMessage(1),2000)
        lastClick = System.currentTimeMillis()

    }

    private fun getMore() {
        //加载更多
        if (isFinished) {
            refreshLayout.finishLoadMore()
        } else {
            // Continues from the stored cursor. On success the cursor is updated before the list
            // is passed on, and the load-more spinner stops when the observer gets the list.
            V2TIMManager.getConversationManager().getConversationList(nextSeq, 55, object : V2TIMValueCallback<V2TIMConversationResult> {
                        override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
                            isFinished = v2TIMConversationResult.isFinished
                            nextSeq = v2TIMConversationResult.nextSeq
                            chatViewModel!!.updateConversation(v2TIMConversationResult.conversationList, true)
                        }

                        override fun onError(code: Int, desc: String) {
                            // On failure only the spinner is stopped, leaving nextSeq and
                            // isFinished as they were, so a later pull asks for the same page
                            // again.
                            refreshLayout?.finishLoadMore()
                        }
                    })
        }
    }

    override fun onDestroyView() {
        // Dropping a pending message 1 keeps handleMessage from reaching refreshLayout after the
        // view is destroyed.
        handlers.removeMessages(1)
        V2TIMManager.getConversationManager().setConversationListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()





    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MessagePage2Fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                MessagePage2Fragment().apply {
                    // The parameters travel in the arguments Bundle, which onCreate reads back
                    // into param1 and param2.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
