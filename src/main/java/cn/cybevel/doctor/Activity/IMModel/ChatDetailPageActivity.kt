/*
 * Shows a one-to-one chat with the user whose id comes in the launching intent, built on the
 * Tencent IM V2TIM message manager. initView loads the stored history into chatlist, which the
 * adapter renders directly. It then registers a listener that appends new messages from that same
 * user, and it observes the view model's isfocus value to restyle the toolbar button. Typed text
 * and images picked through ImageGridActivity go out through sendMessage and are appended to
 * chatlist only when the send succeeds. Every callback changes chatlist, then calls
 * notifyDataSetChanged and scrolls to the last item. The listener added in initView is removed in
 * onDestroy.
 */
package cn.cybevel.doctor.Activity.IMModel

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.cybevel.doctor.Activity.IMModel.Adapter.ChatPageDetailAdapter
import cn.cybevel.doctor.Activity.IMModel.ViewModel.ChatViewModel
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.FeedbackPageActivity
import cn.cybevel.doctor.Activity.PhotoModel.PhotoViewListPageActivity
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CreamSelectUtils
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.PickUtil
import cn.cybevel.doctor.Utils.UriUtils
import cn.cybevel.doctor.Utils.Utils
import cn.cybevel.doctor.Views.MyDialogCream

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageManager
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback

import kotlinx.android.synthetic.main.activity_chat_detail_page.*

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.EasyPermissions

class ChatDetailPageActivity : BaseActivity() {
    /**
     * Both are filled in initView from the "name" and "id" extras; name becomes the toolbar title
     * and userid is the peer for every send, history, read and view model call.
     */
    var name = ""
    var userid = ""

    var myDialog1: MyDialogCream? = null

    /**
     * Obtained when the activity is constructed and used for every IM call here, so the listener
     * added to it must be removed on destroy.
     */
    var manager: V2TIMMessageManager = V2TIMManager.getMessageManager()

    var chatDetailPage: ChatPageDetailAdapter? = null

    var chatViewModel: ChatViewModel? = null
    /**
     * The same list instance the adapter renders, kept in display order with the newest message
     * last; every change must be followed by notifyDataSetChanged.
     */
    var chatlist: ArrayList<V2TIMMessage> = arrayListOf()

    /**
     * Overwritten by each image-picker result; only its first item is ever sent.
     */
    private var images = ArrayList<ImageItem>()
    /**
     * Reused for each preview, cleared first, so it always carries exactly one path or URL.
     */
    var imagesyulan = ArrayList<String>()

    /**
     * Holds "1" or "0"; starts as "0" until the view model reports a value through isfocus.
     */
    var isguanzhu = "0"

    private var msgListener: V2TIMAdvancedMsgListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_detail_page)
    }

    override fun initView() {
        // Kotlin's toString on a null String? yields the text "null", so a missing extra becomes
        // "null" rather than an empty string.
        userid = intent.getStringExtra("id").toString()
        name = intent.getStringExtra("name").toString()
        recycler_chat_detail.layoutManager = LinearLayoutManager(this)
        // The adapter keeps a reference to chatlist itself, so adding to the list does not show
        // until the adapter is notified.
        chatDetailPage =
            ChatPageDetailAdapter(R.layout.item_chat_detail_list, chatlist)

        recycler_chat_detail.adapter = chatDetailPage

        // NewInstanceFactory builds the view model through its no-argument constructor, scoped to
        // this activity.
        chatViewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(ChatViewModel::class.java)

        // The answer comes back later through isfocus, observed at the end of this method.
        chatViewModel!!.personCenteruserId(userid)
        // The history call is asynchronous, so chatlist is still empty when this returns.
        setHitListChat()
        // Draws the button in its "0" style until the server value arrives.
        showguanzhutext(isguanzhu)
        //消息接收监听==========================================
        msgListener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                super.onRecvNewMessage(msg)
                if (msg != null) {
                    // Messages from any other sender are dropped, so only this conversation shows
                    // up here.
                    if (msg.userID == userid) {
                        chatlist.add(msg)
                    }
                }

                chatDetailPage!!.notifyDataSetChanged()
                // Scrolls to the last index; with 5 items, itemCount - 1 is position 4, the newest
                // message.
                recycler_chat_detail.scrollToPosition(chatDetailPage!!.itemCount - 1)
            }

            override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {
                super.onRecvC2CReadReceipt(receiptList)
                Log.e("会话接收到消息已读回执 ", Gson().toJson(receiptList))
            }

            override fun onRecvMessageRevoked(msgID: String?) {
                super.onRecvMessageRevoked(msgID)
                Log.e("会话接收到收到消息撤回的通知 ", msgID.toString())
            }

        }
        // The manager keeps this listener until onDestroy removes it.
        manager.addAdvancedMsgListener(msgListener)
        //关注数据

        chatViewModel!!.isfocus.observe(this) {
            if (it != null) {
                isguanzhu = it
                showguanzhutext(it)
                EventBus.getDefault().post("isLogin")
            }
        }

    }

    override fun iniToolBar() {
        setBarTitle(name)
        toolbar_right_tv.setBackgroundResource(R.drawable.btn_blue_shape25)
        toolbar_right_tv.visibility = View.VISIBLE
        toolbar_right_tv4.text = "举报"
        toolbar_right_tv4.visibility = View.VISIBLE
    }

    override fun initClick() {


        tv_send.setOnClickListener {
            //点击发送
            if (et_chat.text.toString().isEmpty()) {
                ToastUtils.show("请输入内容")
                return@setOnClickListener
            }
            // The button stays disabled until onError or onSuccess re-enables it, so a second tap
            // cannot send the same text twice.
            tv_send.isClickable = false
            val v2TIMMessage = manager.createTextMessage(et_chat.text.toString())
            // Arguments are the receiver userid, no group id, priority 0, not limited to online
            // users, and no offline push info.
            manager.sendMessage(
                v2TIMMessage, userid, null, 0,
                false, null, object : V2TIMSendCallback<V2TIMMessage?> {
                    override fun onError(code: Int, desc: String?) {
                        //发送失败
                        Log.e("会话发送失败 ", "错误码" + code + "错误信息" + desc)
                        ToastUtils.show("发送失败")
                        tv_send.isClickable = true
                    }

                    override fun onSuccess(message: V2TIMMessage?) {
                        //发送成功
                        Log.e("会话发送成功 ", "发送成功" + Gson().toJson(message))
                        tv_send.isClickable = true
                        et_chat.setText("")
                        if (message != null) {
                            // Only a successful send reaches the list; after a failure the text
                            // stays in et_chat for another try.
                            chatlist.add(message)
                        }
                        chatDetailPage!!.notifyDataSetChanged()
                        recycler_chat_detail.scrollToPosition(chatDetailPage!!.itemCount - 1)
                    }

                    override fun onProgress(progress: Int) {
                        Log.e("会话发送的进度 ", "发送的进度$progress")
                    }
                })

        }

        // Runs once when clicks are set up, marking this conversation read; an error is silently
        // ignored.
        manager.markC2CMessageAsRead(userid, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {

            }

            override fun onSuccess() {
                //标记单聊已读成功
                Log.e("会话已读 ", "会话已读")
            }

        })


        // position indexes chatlist directly because the adapter renders that same list; each
        // branch catches its own exception, so a message without the expected element only logs.
        chatDetailPage!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_head_chat_detil1 -> {
                    try {
                        val intent = Intent(this, OtherPersonalCenterActivity::class.java)
                        intent.putExtra("id", chatlist[position].userID)
                        startActivity(intent)
                    } catch (e: Exception) {
                        Log.e("聊天", "错误3: $e")
                    }

                }
                R.id.iv_duifang_chat -> {
                    try {
                        //点击发过来的图片
                        imagesyulan.clear()
                        // A received image is previewed from the URL of the first entry in its
                        // imageList.
                        imagesyulan.add((chatlist[position].imageElem.imageList[0] as V2TIMImageElem.V2TIMImage).url)
                        val intent = Intent(this, PhotoViewListPageActivity::class.java)
                        // "0" opens the preview at the only entry in imagesyulan.
                        intent.putExtra("pos", "0")
                        intent.putStringArrayListExtra("imageurs", imagesyulan)
                        startActivity(intent)
                    } catch (e: Exception) {
                        Log.e("聊天图片", "错误1: $e")
                    }
                }
                R.id.iv2_duifang_chat -> {
                    try {
                        //点击自己发送的图片
                        imagesyulan.clear()
                        // An image this user sent is previewed from its local file path instead of
                        // a URL.
                        imagesyulan.add(chatlist[position].imageElem.path)
                        val intent = Intent(this, PhotoViewListPageActivity::class.java)
                        intent.putExtra("pos", "0")
                        intent.putStringArrayListExtra("imageurs", imagesyulan)
                        startActivity(intent)
                    } catch (e: Exception) {
                        Log.e("聊天图片", "错误2: $e")
                    }
                }


                R.id.tv_duifang_chat -> {
                    try {
                        // The text is searched for a URL twice, once to test and once to open;
                        // nothing happens when no URL is found.
                        if (Utils.findUrlByStr(chatlist[position].textElem.text.toString()).isNotEmpty()) {

                            val intent = Intent()
                            intent.data =
                                Uri.parse(Utils.findUrlByStr(chatlist[position].textElem.text.toString()))//这里Uri.parse()的参数就是你要打开网页的URL
                            // A generic VIEW action lets the system choose the app that handles
                            // the link.
                            intent.action = "android.intent.action.VIEW"

                            startActivity(intent)
                        }

                    } catch (e: Exception) {
                        Log.e("聊天", "错误3: $e")
                    }

                }

                // Same link handling as the branch above, for the other text view in the item
                // layout.
                R.id.tv_duifang_chat2 -> {
                    try {
                        if (Utils.findUrlByStr(chatlist[position].textElem.text.toString()).isNotEmpty()) {

                            val intent = Intent()
                            intent.data =
                                Uri.parse(Utils.findUrlByStr(chatlist[position].textElem.text.toString()))//这里Uri.parse()的参数就是你要打开网页的URL
                            intent.action = "android.intent.action.VIEW"

                            startActivity(intent)
                        }

                    } catch (e: Exception) {
                        Log.e("聊天", "错误3: $e")
                    }

                }
            }
        }

        iv_image.setOnClickListener {
            CreamSelectUtils.Select_Question_Img(this, 1)
            // getimage shows the picker dialog only if the permissions are already granted.
            getimage()

        }

        toolbar_right_tv.setOnClickListener {

            LoginManage.checkLogin(this, object : LoginManage.goToCheck {
                override fun toDo() {
                    // The local value flips at once, before the server answers; the next isfocus
                    // value from the view model then sets both isguanzhu and the button style.
                    if (isguanzhu == "0") {
                        //没有被关注，进行关注操作
                        chatViewModel!!.userInfofocusAuthor(userid, "1", "")
                        isguanzhu = "1"
                    } else {
                        //已经被关注，进行取消关注操作
                        isguanzhu = "0"
                        chatViewModel!!.userInfofocusAuthor(userid, "0", "")
                    }
                }
            })


        }

        toolbar_right_tv4.setOnClickListener {

            LoginManage.checkLogin(this, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(this@ChatDetailPageActivity, FeedbackPageActivity::class.java)
                    startActivity(intent)
                }
            })


        }

    }

    //获取聊天记录
    fun setHitListChat() {
        // Asks for up to 300 messages; a null last message means paging starts at the newest one.
        manager.getC2CHistoryMessageList(
            userid, 300,
            null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onError(code: Int, desc: String?) {

                    Log.e("会话历史消息C2C ", "错误码" + code + "错误信息" + desc)
                }

                override fun onSuccess(messages: List<V2TIMMessage>?) {
                    // messages is force-unwrapped, and an empty result leaves chatlist as it was.
                    if (!messages!!.isEmpty()) {
                        // Clearing first means any message already appended by the listener is
                        // replaced by the fetched history rather than duplicated.
                        chatlist.clear()
                        chatlist.addAll(messages)
                        // The SDK returns history newest first; reversing puts the newest message
                        // last, matching how sends and receipts append at the end.
                        chatlist.reverse()
                        chatDetailPage!!.notifyDataSetChanged()
                        recycler_chat_detail.scrollToPosition(chatDetailPage!!.itemCount - 1)
                    } else {
                        Log.e("会话历史消息C2C 为空", Gson().toJson(messages))
                    }

                }

            })
    }

    fun sendImg(filePath: String) {
        tv_send.isClickable = false
        // The image message is built from the local file path resolved in onActivityResult.
        val v2TIMMessage = manager.createImageMessage(filePath)
        manager.sendMessage(v2TIMMessage, userid, null,
            0, false, null, object : V2TIMSendCallback<V2TIMMessage?> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    ToastUtils.show("图片成功")

                    tv_send.isClickable = true
                    if (v2TIMMessage != null) {
                        chatlist.add(v2TIMMessage)
                    }
                    chatDetailPage!!.notifyDataSetChanged()
                    recycler_chat_detail.scrollToPosition(chatDetailPage!!.itemCount - 1)
                }

                override fun onError(code: Int, desc: String) {

                    ToastUtils.show("图片发送失败")
                    tv_send.isClickable = true
                }

                override fun onProgress(progress: Int) {

                    // Runs on every progress callback, so a large upload can show this toast many
                    // times.
                    ToastUtils.show("图片发送中")
                }
            })
    }

    fun getimage() {
        val perms = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // All three permissions must already be granted; otherwise they are requested and the
        // dialog is not shown on this tap.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            // Hides the keyboard so it does not cover the dialog.
            PickUtil.KeyBoardCancle(this)
            showDialogCream()
        } else {
            //申请权限

            ActivityCompat.requestPermissions(this, perms, 123);
            Toast.makeText(
                this, "请打开相机权限，否则上传头像功能无法使用",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    //拦截返回键的首次按下
    private val keylistener =
        DialogInterface.OnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
        }

    private fun showDialogCream() {

        // The dialog is built once and reused; later taps toggle it shown or hidden.
        if (myDialog1 != null) {
            if (myDialog1!!.isShowing) {
                myDialog1!!.dismiss()
            } else {
                myDialog1!!.show()
            }
        } else {
            myDialog1 = MyDialogCream(
                this,
                R.layout.dialog_cream_select,
                intArrayOf(R.id.btn_cream, R.id.btn_xiangce)
            )
            // keylistener returns true for the first back press, which consumes it so back does
            // not close the dialog.
            myDialog1!!.setOnKeyListener(keylistener)
            myDialog1!!.show()
            // The click handler is attached only when the dialog is first built, and the reused
            // dialog keeps it.
            myDialog1!!.setOnCenterItemClickListener { dialog, view ->
                when (view.getId()) {
                    R.id.btn_cream -> {
                        val intent = Intent(baseContext, ImageGridActivity::class.java)
                        // The "TAKE" extra is the only difference from the album branch; both use
                        // request code 100, which onActivityResult checks.
                        intent.putExtra("TAKE", true)
                        startActivityForResult(intent, 100)
                        myDialog1!!.dismiss()
                    }
                    R.id.btn_xiangce -> {
                        startActivityForResult(
                            Intent(baseContext, ImageGridActivity::class.java),
                            100
                        )
                        myDialog1!!.dismiss()
                    }
                }
            }
        }
    }

    fun showguanzhutext(isguanzhus: String) {
        // Only "1" gets the grey style; any other value, including "0", gets the blue one.
        if (isguanzhus == "1") {
            toolbar_right_tv.text = "已关注"
            toolbar_right_tv.setTextColor(resources.getColor(R.color.text_six))
            toolbar_right_tv.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_grey_shape25))

        } else {
            toolbar_right_tv.text = "+关注"
            toolbar_right_tv.setTextColor(resources.getColor(R.color.white))
            toolbar_right_tv.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_blue_shape25))

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //从相册或者拍照获取的图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                images =
                    data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                // Only the first picked image is sent; if its Uri gives no file path, nothing is
                // sent.
                val uri: Uri = images[0].uri
                val path = UriUtils.getImagePath(this, uri)
                if (path != null) {
                    sendImg(path)
                }
            }
        }

    }

    override fun onDestroy() {
        // Removed here so the manager no longer calls back into this destroyed activity.
        manager.removeAdvancedMsgListener(msgListener)
        super.onDestroy()
        Log.e("聊天界面", "onDestroy: 执行了")
    }

}
