/*
 * Runs a multiple-choice quiz inside a full-screen popup, switching between start, question and
 * result sections of one inflated layout. showPopWindow requests the questions from the view model
 * and observes three LiveData sources. The questions observer draws the first question, and the
 * previous and next handlers move the shared index num through the list, redrawing the question
 * and up to four option rows. Tapping an option stores a code from "1" to "4" under num, and
 * setView and setDaView repaint the rows so that only the stored choice is highlighted. Pressing
 * next on the last question builds the answer list, submits it with the content id from another
 * observer, and shows the result section where the earned points appear.
 */
package cn.cybevel.doctor.Views

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import cn.cybevel.doctor.Activity.HomeModel.ViewModel.ArticleViewModel
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.PointsMallPageActivity
import cn.cybevel.doctor.Bean.RequestBean.submitQARecordBean
import cn.cybevel.doctor.Bean.ResponseBean.QAConfig4AppDataBean
import cn.cybevel.doctor.R

/**
 * This is a singleton, so its data fields outlive a single popup, while the view fields are cleared
 * when the popup is dismissed. Each showPopWindow call rebinds the
 * view fields to the new popup's views, and the click handlers read whichever views are bound at
 * that moment.
 */
object YouJiangWenTiPop1 {

    /**
     * View references for the currently shown popup, set in showPopWindow and set to null on
     * dismiss; every handler dereferences them with !!, so they must only run while a popup is
     * bound.
     */
    var tv_mus: TextView? = null
    var tv_titles: TextView? = null
    var rl_daan_bg1: RelativeLayout? = null
    var tv_daan_item1: TextView? = null
    var rl_daan_bg2: RelativeLayout? = null
    var tv_daan_item2: TextView? = null
    var rl_daan_bg3: RelativeLayout? = null
    var tv_daan_item3: TextView? = null
    var rl_daan_bg4: RelativeLayout? = null
    var tv_daan_item4: TextView? = null
    var tv_xiayiti: TextView? = null
    var tv_shangyiti: TextView? = null
    var view_ti: View? = null
    var tv_jf_yjwd: TextView? = null
    var btn_end_qck: Button? = null

    /**
     * Questions of the current quiz, indexed by num; the questions observer replaces its whole
     * content on each non-empty delivery.
     */
    var qaConfig4AppDataBean: MutableList<QAConfig4AppDataBean.DataData.QaItemListData> = ArrayList()


    /**
     * Number of questions in the last non-empty delivery, compared with num to find the last
     * question and the end of the quiz.
     */
    var all = 0
    /**
     * Zero-based index of the question on screen, and the key under which a tapped answer is
     * stored in qaAnswermap.
     */
    var num = 0
    /**
     * Within this object, seq is read only in the previous-question handler, right after it is set
     * equal to num; the next handler and the loader set it one above num.
     */
    var seq = 0

    // 答案map 用于传递键值给后台
    var qaAnswermap: MutableMap<Int, String> = mutableMapOf()
    /**
     * Content id sent with the answers; stays "0" until the contentId observer delivers a non-null
     * value.
     */
    var contentIds: String = "0"
    /**
     * Request rows built at submit time and cleared right after submitting, so repeated
     * submissions do not accumulate rows.
     */
    var qaAnswerList: MutableList<submitQARecordBean.QaAnswerListData> = ArrayList()
    fun showPopWindow(
        mContext: Context,
        life: LifecycleOwner,
        parent: View,
        viewModel: ArticleViewModel?,
        id: String,
        onSelectListener: OnSelectListener
    ) {
        // Inflating with a null root drops the layout's own root params; the PopupWindow below
        // sizes the view to match the parent in both directions.
        val popupView: View =
            (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.pop_youjiangwenda,
                null
            )
        val popupWindow =
            PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 属性
        popupWindow.apply {
            // Not focusable, so the popup does not take input focus; clipping is off, which lets
            // the window extend past the screen bounds.
            isFocusable = false
            isClippingEnabled = false
            setBackgroundDrawable(ColorDrawable(mContext.resources.getColor(R.color.transparent_background)))
            animationStyle = R.style.mypopwindow_anim_style

        }
        // The popup is shown before its views are looked up; this works because the view hierarchy
        // already exists once inflated.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0)//展示位于中间位置
        // The three LinearLayouts are the start, question and result sections; only visibility
        // changes move the user between them.
        val iv_top_yywd = popupView.findViewById<ImageView>(R.id.iv_top_yywd)
        val iv_close_pop = popupView.findViewById<ImageView>(R.id.iv_close_pop)
        val tv_quxiao_yjwd = popupView.findViewById<TextView>(R.id.tv_quxiao_yjwd)
        val btn_start_yjwd = popupView.findViewById<Button>(R.id.btn_start_yjwd)
        val ll_content_star = popupView.findViewById<LinearLayout>(R.id.ll_content_star)
        val ll_content_mid = popupView.findViewById<LinearLayout>(R.id.ll_content_mid)
        val ll_content_end = popupView.findViewById<LinearLayout>(R.id.ll_content_end)


        // Close and cancel only dismiss; the dismiss listener at the end of this method removes
        // the observers and clears the view fields.
        iv_close_pop.setOnClickListener {
            popupWindow.dismiss()
        }
        tv_quxiao_yjwd.setOnClickListener {
            popupWindow.dismiss()
        }
        // Starting only swaps sections; the questions may already have been drawn by the observer
        // while the start section was visible.
        btn_start_yjwd.setOnClickListener {
            ll_content_star.visibility=View.GONE
            ll_content_mid.visibility=View.VISIBLE
        }

        // Rebinds the shared fields to this popup's views; this must happen before the listeners
        // and observers below, which read the fields rather than local values.
        tv_mus = popupView.findViewById<TextView>(R.id.tv_mus)
        tv_titles = popupView.findViewById<TextView>(R.id.tv_titles)
        rl_daan_bg1 = popupView.findViewById<RelativeLayout>(R.id.rl_daan_bg1)
        tv_daan_item1 = popupView.findViewById<TextView>(R.id.tv_daan_item1)
        rl_daan_bg2 = popupView.findViewById<RelativeLayout>(R.id.rl_daan_bg2)
        tv_daan_item2 = popupView.findViewById<TextView>(R.id.tv_daan_item2)
        rl_daan_bg3 = popupView.findViewById<RelativeLayout>(R.id.rl_daan_bg3)
        tv_daan_item3 = popupView.findViewById<TextView>(R.id.tv_daan_item3)
        rl_daan_bg4 = popupView.findViewById<RelativeLayout>(R.id.rl_daan_bg4)
        tv_daan_item4 = popupView.findViewById<TextView>(R.id.tv_daan_item4)
        tv_xiayiti = popupView.findViewById<TextView>(R.id.tv_xiayiti)
        tv_shangyiti = popupView.findViewById<TextView>(R.id.tv_shangyiti)
        view_ti = popupView.findViewById<View>(R.id.view_ti)
        tv_jf_yjwd = popupView.findViewById<TextView>(R.id.tv_jf_yjwd)

        btn_end_qck = popupView.findViewById<Button>(R.id.btn_end_qck)

        // Navigation, divider and option rows stay hidden until questions arrive; the questions
        // observer reveals next and the non-empty option rows, while previous stays hidden on the
        // first question.
        tv_shangyiti!!.visibility = View.GONE;
        tv_xiayiti!!.visibility = View.GONE;

        rl_daan_bg1!!.visibility = View.GONE;
        rl_daan_bg2!!.visibility = View.GONE;
        rl_daan_bg3!!.visibility = View.GONE;
        rl_daan_bg4!!.visibility = View.GONE;
        view_ti!!.visibility = View.GONE


        // 选择答案
        rl_daan_bg1!!.setOnClickListener {
            // setView first clears every row so only the tapped one ends highlighted; the code is
            // stored under num, so a second tap on the same question overwrites it. Example: on
            // the second question (num 1), tapping row 3 stores 1 -> "3".
            setView(mContext)
            rl_daan_bg1!!.background = mContext.resources.getDrawable(R.drawable.bg_8_bluekuang)
            tv_daan_item1!!.setTextColor(mContext.resources.getColor(R.color.white))
            qaAnswermap.put(num, "1");
        }
        rl_daan_bg2!!.setOnClickListener {
            // Same as row 1, storing "2".
            setView(mContext)
            rl_daan_bg2!!.background = mContext.resources.getDrawable(R.drawable.bg_8_bluekuang)
            tv_daan_item2!!.setTextColor(mContext.resources.getColor(R.color.white))
            qaAnswermap.put(num, "2");
        }
        rl_daan_bg3!!.setOnClickListener {
            // Same as row 1, storing "3".
            setView(mContext)
            rl_daan_bg3!!.background = mContext.resources.getDrawable(R.drawable.bg_8_bluekuang)
            tv_daan_item3!!.setTextColor(mContext.resources.getColor(R.color.white))
            qaAnswermap.put(num, "3");
        }
        rl_daan_bg4!!.setOnClickListener {
            // Same as row 1, storing "4".
            setView(mContext)
            rl_daan_bg4!!.background = mContext.resources.getDrawable(R.drawable.bg_8_bluekuang)
            tv_daan_item4!!.setTextColor(mContext.resources.getColor(R.color.white))
            qaAnswermap.put(num, "4");
        }
        // Dismissing first runs the dismiss listener, which clears the view fields; after that the
        // handler uses only mContext to open the points mall.
        btn_end_qck!!.setOnClickListener {
            popupWindow.dismiss()
            mContext.startActivity(
                Intent(
                    mContext,
                    PointsMallPageActivity::class.java
                )
            )
        }
        //上一题的点击设置
        tv_shangyiti!!.setOnClickListener() {
            // Previous is hidden whenever num is 0, so a tap here starts from num of at least 1
            // and ends on a valid index.
            try {
                num--
                seq = num
                if (seq == 0) {
                    tv_shangyiti!!.visibility = View.GONE
                    view_ti!!.visibility = View.GONE
                } else {
                    view_ti!!.visibility = View.VISIBLE
                    tv_shangyiti!!.visibility = View.VISIBLE

                }
                // Restores the label after leaving the last question. Example with all = 3: on num
                // 2 the label reads 提交; stepping back to num 1 puts 下一题 back, so the next press
                // moves forward instead of submitting.
                tv_xiayiti!!.text = "下一题"
                Log.e("submitQARecord", "showPopWindow:上一题 seq" + seq)
                Log.e("submitQARecord", "showPopWindow:上一题num" + num)
                tv_mus!!.text = "-" + (num + 1) + "/" + qaConfig4AppDataBean.size + "-"
                tv_titles!!.text = qaConfig4AppDataBean[seq].issue

                rl_daan_bg1!!.visibility = View.GONE
                rl_daan_bg2!!.visibility = View.GONE
                rl_daan_bg3!!.visibility = View.GONE
                rl_daan_bg4!!.visibility = View.GONE
                // Here only a null option hides its row; the questions observer also hides rows
                // whose text is empty.
                if (qaConfig4AppDataBean.get(seq).option1 != null) {
                    tv_daan_item1!!.setText(qaConfig4AppDataBean.get(seq).option1)
                    rl_daan_bg1!!.visibility = View.VISIBLE
                }
                if (qaConfig4AppDataBean.get(seq).option2 != null) {
                    tv_daan_item2!!.setText(qaConfig4AppDataBean.get(seq).option2)
                    rl_daan_bg2!!.visibility = View.VISIBLE
                }
                if (qaConfig4AppDataBean.get(seq).option3 != null) {
                    tv_daan_item3!!.setText(qaConfig4AppDataBean.get(seq).option3)
                    rl_daan_bg3!!.visibility = View.VISIBLE
                }
                if (qaConfig4AppDataBean.get(seq).option4 != null) {
                    tv_daan_item4!!.setText(qaConfig4AppDataBean.get(seq).option4)
                    rl_daan_bg4!!.visibility = View.VISIBLE
                }
                // 获取用户选择的答案
                Log.e("submitQARecord", "qaAnswermap:num "+num)
                // Clears all highlights, then re-highlights the answer stored for this question;
                // an unanswered question leaves every row plain.
                setView(mContext)
                var da=qaAnswermap.get(num)
                if (da != null) {
                    setDaView(mContext, da.toString())
                }

                Log.e("submitQARecord", "qaAnswermap: " + qaAnswermap.toList())
            }catch (e:Exception){
                // Exceptions are only logged; num and seq keep the values they had already
                // reached.
                Log.e("submitQARecord", "showPopWindow: 报错"+e)
            }
        }
        // 下一题的点击设置
        tv_xiayiti!!.setOnClickListener {

            try {

                // num is raised before any check. Example with all = 3: moving from num 1 to 2
                // gives 2 + 1 == 3, so the label becomes 提交; the following press makes num 3,
                // fails num < all and submits.
                num++
                if (num + 1 == all) {
                    tv_xiayiti!!.text="提交"
                    setColorView(mContext)
                }
                // Highlights are cleared in both branches; the question branch then restores the
                // stored answer, if any.
                setView(mContext)

                if (num < all) {
                    tv_mus!!.text = "-" + (num + 1) + "/" + qaConfig4AppDataBean.size + "-"

                    // Counter shows num + 1 out of the list size, so the first question reads
                    // -1/N-.
                    seq = num + 1
                    tv_xiayiti!!.visibility=View.VISIBLE
                    tv_shangyiti!!.visibility = View.VISIBLE
                    view_ti!!.visibility = View.VISIBLE
                    tv_titles!!.text = qaConfig4AppDataBean[num].issue
                    rl_daan_bg1!!.visibility = View.GONE
                    rl_daan_bg2!!.visibility = View.GONE
                    rl_daan_bg3!!.visibility = View.GONE
                    rl_daan_bg4!!.visibility = View.GONE

                    // As in the previous handler, rows hide only for null options.
                    if (qaConfig4AppDataBean.get(num).option1 != null) {
                        tv_daan_item1!!.setText(qaConfig4AppDataBean.get(num).option1)
                        rl_daan_bg1!!.visibility = View.VISIBLE
                    }
                    if (qaConfig4AppDataBean.get(num).option2 != null) {
                        tv_daan_item2!!.setText(qaConfig4AppDataBean.get(num).option2)
                        rl_daan_bg2!!.visibility = View.VISIBLE
                    }
                    if (qaConfig4AppDataBean.get(num).option3 != null) {
                        tv_daan_item3!!.setText(qaConfig4AppDataBean.get(num).option3)
                        rl_daan_bg3!!.visibility = View.VISIBLE
                    }
                    if (qaConfig4AppDataBean.get(num).option4 != null) {
                        tv_daan_item4!!.setText(qaConfig4AppDataBean.get(num).option4)
                        rl_daan_bg4!!.visibility = View.VISIBLE
                    }
                    // The inner try keeps a failure while restoring the answer from reaching the
                    // outer catch; the question text and options are already drawn by then.
                    try {

                        Log.e("submitQARecord", "qaAnswermap:num "+num)
                        var da=qaAnswermap.get(num)
                        if (da != null) {
                            setDaView(mContext, da.toString())
                        }


                        Log.e("submitQARecord", "qaAnswermap: " + qaAnswermap.toList())
                    }catch (e:Exception){
                        Log.e("submitQARecord", "qaAnswermap: "+e)
                    }


                } else {
                    // Hides the question section and top image and shows the result section, where
                    // the points observer writes its text.
                    ll_content_mid.setVisibility(View.GONE)
                    ll_content_end.setVisibility(View.VISIBLE)
                    iv_top_yywd.setVisibility(View.GONE)
                    // 对map进行断点检测
                    Log.e("submitQARecord", "contentIds: " + contentIds)
                    Log.e("submitQARecord", "qaAnswermap: " + qaAnswermap.toList())
                    // Answers are keyed by question index (num), and each is sent under its own
                    // question as a 1-based seq. Example: answers stored under 0 and 2 become seq
                    // "1" and "3"; a skipped question is not sent.
                    if (qaAnswermap.size != 0) {
                        for (i in qaAnswermap.keys) {
                            var qa = submitQARecordBean.QaAnswerListData()
                            qa.seq = (i + 1).toString()
                            qa.answer = qaAnswermap.get(i)
                            qaAnswerList.add(qa)
                        }
                    }

                    // Uses the content id last delivered by the contentId observer; if none
                    // arrived, the default "0" is sent.
                    viewModel!!.submitQARecord(contentIds, qaAnswerList)

                    viewModel.getArticleInfo4Share(id)
                    // The caller is notified with true only on this submit path. The answer list
                    // is emptied afterwards, while qaAnswermap keeps its entries until the next
                    // non-empty question set arrives.
                    onSelectListener.onSelect(true)
                    //清空答案
                    qaAnswerList.clear()
                }
            }catch (e:Exception){
                // Covers the whole next handler; num keeps its incremented value even when drawing
                // fails.
                Log.e("submitQARecord", "qaAnswermap:2 "+e)
            }
        }

        // Results do not come back from this call; they arrive through the qaConfig4AppDataBean
        // LiveData observed below.
        viewModel!!.getQAConfig4App(id)//获取答题信息
        // Collects one removal action per observer registered for this popup; the dismiss listener
        // runs them all.
        val removers = ArrayList<() -> Unit>()
        observeWhileShown(viewModel.qaConfig4AppDataBean, life, removers, Observer {
            // LiveData hands a new observer its latest value once the owner is active, so this may
            // first run with questions left from an earlier request.
            if (it != null) {
                try {
                    // Replaces the list rather than appending to it, so a repeated emission does
                    // not duplicate questions. It also resets navigation to the first question
                    // and drops the answers of an earlier quiz.
                    qaConfig4AppDataBean.clear()
                    qaConfig4AppDataBean.addAll(it)
                    // For an empty list the questions are cleared but all, num and the answers are
                    // left as they were, and the rows stay hidden.
                    if (!it.isEmpty()) {
                        all = it.size
                        num = 0
                        qaAnswermap.clear()
                        seq = 1
                        // Always true here, since num is 0 and the list has at least one question.
                        if(all>num){
                            tv_xiayiti!!.visibility=View.VISIBLE
                        }
                        // With a single question, the first next press makes num 1, which fails
                        // num < all and submits at once.
                        if(all==1){
                            tv_xiayiti!!.text="提交"
                        }
                        tv_shangyiti!!.visibility = View.GONE
                        view_ti!!.visibility = View.GONE
                        tv_mus!!.text = "-" + 1 + "/" + (it.size) + "-"
                        tv_titles!!.text = it.get(num).issue

                        //第一题时设置
                        if (!it.get(num).option1.isNullOrEmpty()) {
                            // Unlike the navigation handlers, an empty option string also hides
                            // its row.
                            tv_daan_item1!!.setText(it.get(num).option1)
                            rl_daan_bg1!!.visibility = View.VISIBLE
                        } else {
                            rl_daan_bg1!!.visibility = View.GONE
                        }
                        if (!it.get(num).option2.isNullOrEmpty()) {
                            tv_daan_item2!!.setText(it.get(num).option2)
                            rl_daan_bg2!!.visibility = View.VISIBLE
                        } else {
                            rl_daan_bg2!!.visibility = View.GONE
                        }
                        if (!it.get(num).option3.isNullOrEmpty()) {
                            tv_daan_item3!!.setText(it.get(num).option3)
                            rl_daan_bg3!!.visibility = View.VISIBLE
                        } else {
                            rl_daan_bg3!!.visibility = View.GONE
                        }
                        if (!it.get(num).option4.isNullOrEmpty()) {
                            tv_daan_item4!!.setText(it.get(num).option4)
                            rl_daan_bg4!!.visibility = View.VISIBLE
                        } else {
                            rl_daan_bg4!!.visibility = View.GONE
                        }

                    }

                }catch (e:Exception){

                }


            }
        })
        observeWhileShown(viewModel.contentId, life, removers, Observer {
            //记录答题
            if (it != null) {
                // Kept for the submit path in the next handler; a null value leaves the previous
                // id in place.
                contentIds = it
            }
        })
        //显示提交答案成功后的信息
        observeWhileShown(viewModel.submitQARecordBean, life, removers, Observer {
            // Writes the earned points into the result section; a null result, empty text or any
            // exception hides the points line.
            try {
                if (it != null) {
                    // The points value is turned into text first, so only text of length zero
                    // counts as having no points.
                    if(it.integralNum.toString().length!=0){
                        tv_jf_yjwd!!.text = "+" + it.integralNum + "积分"
                    }else{
                        tv_jf_yjwd!!.visibility=View.GONE
                    }


                } else {
                    tv_jf_yjwd!!.visibility = View.GONE
                }
            } catch (e: Exception) {
                tv_jf_yjwd!!.visibility = View.GONE
            }
        })


        // Observers are removed before the fields are cleared, so none of them runs afterwards and
        // dereferences a nulled view with !!.
        popupWindow.setOnDismissListener {
            removers.forEach { it() }
            tv_mus = null
            tv_titles = null
            rl_daan_bg1 = null
            tv_daan_item1 = null
            rl_daan_bg2 = null
            tv_daan_item2 = null
            rl_daan_bg3 = null
            tv_daan_item3 = null
            rl_daan_bg4 = null
            tv_daan_item4 = null
            tv_xiayiti = null
            tv_shangyiti = null
            view_ti = null
            tv_jf_yjwd = null
            btn_end_qck = null
        }
    }

    /**
     * Registers the observer against the lifecycle owner and records a closure that removes it, so
     * it stops either when the owner is destroyed or when the popup is dismissed, whichever comes
     * first.
     */
    private fun <T> observeWhileShown(data: LiveData<T>, life: LifecycleOwner, removers: MutableList<() -> Unit>, observer: Observer<T>) {
        data.observe(life, observer)
        removers.add { data.removeObserver(observer) }
    }

     /**
      * Implemented by the caller; in this object it is called only after a submission, with true.
      */
     interface OnSelectListener {
         fun onSelect(allPlateBean: Boolean)
    }

    /**
     * Both branches apply zhuce_color, so the label takes that color whatever its text.
     */
    fun setColorView(mContext: Context){
        if(tv_xiayiti!!.text.toString()=="提交"){
            tv_xiayiti!!.setTextColor(mContext.resources.getColor(R.color.zhuce_color))
        }else{
            tv_xiayiti!!.setTextColor(mContext.resources.getColor(R.color.zhuce_color))
        }
    }

    /**
     * Resets all four option rows to the plain border and base text color; handlers call it before
     * highlighting so at most one row stays highlighted.
     */
    fun setView(mContext: Context) {
        rl_daan_bg4!!.background = mContext.resources.getDrawable(R.drawable.bg_8_biankuang)
        tv_daan_item4!!.setTextColor(mContext.resources.getColor(R.color.base_color))
        rl_daan_bg3!!.background = mContext.resources.getDrawable(R.drawable.bg_8_biankuang)
        tv_daan_item3!!.setTextColor(mContext.resources.getColor(R.color.base_color))
        rl_daan_bg2!!.background = mContext.resources.getDrawable(R.drawable.bg_8_biankuang)
        tv_daan_item2!!.setTextColor(mContext.resources.getColor(R.color.base_color))
        rl_daan_bg1!!.background = mContext.resources.getDrawable(R.drawable.bg_8_biankuang)
        tv_daan_item1!!.setTextColor(mContext.resources.getColor(R.color.base_color))
    }

    /**
     * Its num parameter is the stored answer code, not the object's num field, which it shadows.
     * All rows are reset first, then the row for "1" to "4" is highlighted.
     */
    fun setDaView(mContext:Context, num: String) {
        Log.e("submitQARecord", "setDaView: 传入的答案序号"+num)
        rl_daan_bg4!!.background = mContext.resources.getDrawable(R.drawable.bg_8_biankuang)
        tv_daan_item4!!.setTextColor(mContext.resources.getColor(R.color.base_color))
        rl_daan_bg3!!.background = mContext.resources.getDrawable(R.drawable.bg_8_biankuang)
        tv_daan_item3!!.setTextColor(mContext.resources.getColor(R.color.base_color))
        rl_daan_bg2!!.background = mContext.resources.getDrawable(R.drawable.bg_8_biankuang)
        tv_daan_item2!!.setTextColor(mContext.resources.getColor(R.color.base_color))
        rl_daan_bg1!!.background = mContext.resources.getDrawable(R.drawable.bg_8_biankuang)
        tv_daan_item1!!.setTextColor(mContext.resources.getColor(R.color.base_color))
        // Any code other than "1" to "4" matches no branch and leaves every row plain.
        when (num) {
            "1" -> {
                rl_daan_bg1!!.background = mContext.resources.getDrawable(R.drawable.bg_8_bluekuang)
                tv_daan_item1!!.setTextColor(mContext.resources.getColor(R.color.white))
            }
            "2" -> {
                rl_daan_bg2!!.background = mContext.resources.getDrawable(R.drawable.bg_8_bluekuang)
                tv_daan_item2!!.setTextColor(mContext.resources.getColor(R.color.white))
            }
            "3" -> {
                rl_daan_bg3!!.background = mContext.resources.getDrawable(R.drawable.bg_8_bluekuang)
                tv_daan_item3!!.setTextColor(mContext.resources.getColor(R.color.white))
            }
            "4" -> {
                rl_daan_bg4!!.background = mContext.resources.getDrawable(R.drawable.bg_8_bluekuang)
                tv_daan_item4!!.setTextColor(mContext.resources.getColor(R.color.white))
            }
        }
    }
}
