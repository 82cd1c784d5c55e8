/*
 * Runs a search screen with two states: a suggestion panel (ll_search_layout1, hot searches and
 * history) and a results panel (ll_search_layout2, a seven-page ViewPager tied to an XTabLayout).
 * initView gets the SearchViewModel, builds both lists and the result pages, requests "latest"
 * ordering, and subscribes to the model's LiveData for room lookups, the user count and the tab
 * index. initClick wires the search box, the tabs and the pager. Entered text goes to
 * searchContent, or, when it is six numeric characters, to getMeetingIdByNo, whose answer can open
 * a meeting detail screen. Searched terms are appended to a comma-joined string kept through
 * SPUtil under "search". Tab taps and page swipes each update the other, so both paths end with
 * the same header state.
 */
package cn.cybevel.doctor.Activity.SearchMode

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchHisListPageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchRedListPageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchArticlePageFragment
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchKeChengPageFragment
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchKnowledgePageFragment
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchVideoPageFragment
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchYonghuPageFragment
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchZonghePageFragment
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchhuiYiPageFragment
import cn.cybevel.doctor.Activity.SearchMode.ViewModel.SearchViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.PickUtil
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Views.MyLayoutManager

import com.androidkun.xtablayout.XTabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.ToastUtils

class SearchPageActivity :BaseActivity(){
    /**
     * The seven result pages in tab order, built in initSearchRes and handed to the pager adapter.
     */
    private var listfragment: ArrayList<Fragment>? = null
    /**
     * Assigned first in initView. Every later `!!` on it assumes initView has already run.
     */
    var searchViewModel: SearchViewModel? = null
    /**
     * Created in initView at positions 0 to 6. These positions match the fragment order in
     * listfragment.
     */
    var tab1: XTabLayout.Tab? = null
    var tab2: XTabLayout.Tab? = null
    var tab3: XTabLayout.Tab? = null
    var tab4: XTabLayout.Tab? = null
    var tab5: XTabLayout.Tab? = null
    var tab6: XTabLayout.Tab? = null
    var tab7: XTabLayout.Tab? = null
    /**
     * The adapter is built over stringListred itself. The observer clears and refills that same
     * list in place and then notifies, so both must keep sharing one instance.
     */
    var searchRedListPageListAdapter: SearchRedListPageListAdapter?=null
    var stringListred:MutableList<String> = ArrayList()
    /**
     * Built over stringListlishi in the same way. That list is also cleared in place by the
     * clear-history button.
     */
    var searchHisListPageListAdapter: SearchHisListPageListAdapter?=null
    var stringListlishi:MutableList<String> = ArrayList()//历史搜索展示数据
    /**
     * The latest user count from the view model, shown in the label of tab 1. It stays empty until
     * a first non-null value arrives.
     */
    var userall  =""
    /**
     * The last six-digit number sent to getMeetingIdByNo while typing. Any lookup answer resets it
     * to "", so later submits of that number can trigger a new lookup.
     */
    private var lookedUpNo = ""

    /**
     * Only sets the content view. Every findViewById in the other methods expects
     * activity_search_page to be that view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_page)
    }
    override fun initView() {
        searchViewModel= ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[SearchViewModel::class.java]
        // The model's SearchViewModel method gets this activity for both arguments before any
        // other call on the model.
        searchViewModel!!.SearchViewModel(this,this)
        // Starts in the suggestion state: clear button hidden, suggestions shown, results hidden.
        findViewById<ImageView>(R.id.ivsstk_gb).visibility=View.GONE
        findViewById<LinearLayout>(R.id.ll_search_layout1).visibility=View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_search_layout2).visibility=View.GONE

        // Both must follow the view model assignment, because initSearch observes its LiveData and
        // initSearchRes installs the pager adapter before the tabs are added.
        initSearch()
        initSearchRes()
        searchViewModel!!.searchSort("latest") //页面展示顺序为：最新
        //根据房间号进入房间
        searchViewModel!!.meetingIdByNo.observe(this, Observer {
            lookedUpNo = ""
            if(it!=null){
                if(it.id!=null){
                    // Any type other than 0 or 1 does nothing at all: no screen opens and no toast
                    // is shown.
                    when(it.type){
                        0->{
                            try{
                                val intent = Intent(this, HuiYiDetailPageNewsPageActivity::class.java)
                                intent.putExtra("id",it.id)
                                startActivity(intent)
                            }catch (e:Exception){}
                        }
                        1->{
                            try{
                                val intent = Intent(this, HuiYiDetailPageNewsPageActivity::class.java)
                                intent.putExtra("id",it.id)
                                startActivity(intent)
                            }catch (e:Exception){}
                        }
                    }

                }else{
                    ToastUtils.show("暂无该房间号信息，请重新查询")
                }
            }else{
                ToastUtils.show("暂无该房间号信息，请重新查询")
            }

        })

        // Null values are ignored, so the last known count is kept. A new count only reaches the
        // label on the next tab or page selection, not when it arrives.
        searchViewModel!!.userall.observe(this, Observer {
            if(it!=null){
                userall = it
            }

        })
        // Lets the view model choose a result tab by index. The index must be 0 to 6; for any
        // other value getTabAt returns null and the `!!` throws.
        searchViewModel!!.tag.observe(this, Observer<Int>() {
            val tab: XTabLayout.Tab = findViewById<XTabLayout>(R.id.tablayout_search).getTabAt(it)!!
            tab.select()

        })


        // Tabs are created and added in the same order as the fragments. That keeps tab position n
        // on pager page n, which both onTabSelected and onPageSelected depend on.
        tab1 = findViewById<XTabLayout>(R.id.tablayout_search).newTab()
        tab2 = findViewById<XTabLayout>(R.id.tablayout_search).newTab()
        tab3 = findViewById<XTabLayout>(R.id.tablayout_search).newTab()
        tab4 = findViewById<XTabLayout>(R.id.tablayout_search).newTab()
        tab5 = findViewById<XTabLayout>(R.id.tablayout_search).newTab()
        tab6 = findViewById<XTabLayout>(R.id.tablayout_search).newTab()
        tab7 = findViewById<XTabLayout>(R.id.tablayout_search).newTab()
        tab1!!.text = "综合"
        tab2!!.text = "用户"
        tab3!!.text = "会议"
        tab4!!.text = "课程"
        tab5!!.text = "文章"
        tab6!!.text = "视频"
        tab7!!.text = "知识库"
        //添加
        findViewById<XTabLayout>(R.id.tablayout_search).addTab(tab1!!)
        findViewById<XTabLayout>(R.id.tablayout_search).addTab(tab2!!)
        findViewById<XTabLayout>(R.id.tablayout_search).addTab(tab3!!)
        findViewById<XTabLayout>(R.id.tablayout_search).addTab(tab4!!)
        findViewById<XTabLayout>(R.id.tablayout_search).addTab(tab5!!)
        findViewById<XTabLayout>(R.id.tablayout_search).addTab(tab6!!)
        findViewById<XTabLayout>(R.id.tablayout_search).addTab(tab7!!)
        findViewById<XTabLayout>(R.id.tablayout_search).post {
            Runnable {
                findViewById<XTabLayout>(R.id.tablayout_search).setupWithViewPager(findViewById(R.id.vp_xx_searh))
            }
        }
        // Hidden at start because page 0 is shown first, matching what the page-0 branches do.
        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.GONE
    }

    override fun iniToolBar() {
        showToolbar(false)

    }

    override fun initClick() {
        //取消
        findViewById<TextView>(R.id.tv_quxiao).setOnClickListener(View.OnClickListener{
            PickUtil.KeyBoardCancle(this)
            finish()
        })

        //叉
        findViewById<ImageView>(R.id.ivsstk_gb).setOnClickListener(View.OnClickListener{
            findViewById<EditText>(R.id.et_search).setText("")
            findViewById<EditText>(R.id.et_search).setFocusable(false)
            findViewById<EditText>(R.id.et_search).setFocusableInTouchMode(false)
            PickUtil.KeyBoardCancle(this)
            findViewById<LinearLayout>(R.id.ll_search_layout1).visibility=View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_search_layout2).visibility=View.GONE
            searchViewModel!!.getHotSearch()
            searchViewModel!!.getLishiSearch()

        })
        //焦点
        findViewById<EditText>(R.id.et_search).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, b: Boolean) {
                if (b) {
                    findViewById<LinearLayout>(R.id.ll_search_layout1).setVisibility(View.VISIBLE)
                    findViewById<LinearLayout>(R.id.ll_search_layout2).setVisibility(View.GONE)
                }
            }
        })
        // Restores the focusability that the clear button and submit remove, then takes focus so
        // the focus listener brings back the suggestions.
        findViewById<EditText>(R.id.et_search).setOnClickListener( View.OnClickListener {
            findViewById<EditText>(R.id.et_search).setFocusable(true )
            findViewById<EditText>(R.id.et_search).setFocusableInTouchMode(true )
            findViewById<EditText>(R.id.et_search).requestFocus()
            findViewById<EditText>(R.id.et_search).findFocus()
        })

        //进入界面点击出现删除
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            // Runs on every edit: it shows or hides the clear button by length, then starts a room
            // lookup when the trimmed text is numeric with exactly six characters. For example,
            // typing "123456" fires on the sixth digit, while "12345" and "1234567" do not.
            // Deleting and retyping a digit fires a new lookup each time.
            override fun afterTextChanged(p0: Editable?) {
                val length: Int = p0.toString().length
                if (length > 0) {
                    findViewById<ImageView>(R.id.ivsstk_gb).visibility=View.VISIBLE
                }
                if (p0.toString().length == 0) {
                    findViewById<ImageView>(R.id.ivsstk_gb).visibility=View.GONE
                }

                //输入会议号查询
                var text = findViewById<EditText>(R.id.et_search).getText().toString()
                text = text.trim()
                if (PickUtil.isNumeric(text)&&text.length==6) {
                    //执行
                    lookedUpNo = text
                    searchViewModel!!.getMeetingIdByNo(text)
                }
            }
        })
        //搜索选择框：
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(TextView.OnEditorActionListener{ textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // Removing focusability means the next tap goes through the click listener, which
                // restores it.
                findViewById<EditText>(R.id.et_search).setFocusable(false)
                var text = findViewById<EditText>(R.id.et_search).getText().toString()
                text = text.trim()
                // Blank or space-only input only shows a toast. Nothing is saved or searched.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                    return@OnEditorActionListener true
                }
                // Appends the untrimmed box text after a comma, with no check for duplicates. For
                // example, stored "abc" plus a submit of "  x " gives "abc,  x ". A first entry is
                // stored without a comma.
                if (SPUtil.getSearch(this).length != 0) {

                    SPUtil.putString(this, "search", SPUtil.getSearch(this) + "," + findViewById<EditText>(R.id.et_search).getText())
                } else {
                    SPUtil.putString(this, "search", findViewById<EditText>(R.id.et_search).getText().toString() + "")
                }
                // Numeric text of exactly six digits goes to the room lookup, unless typing it
                // already started a lookup that has not answered yet. Other numeric
                // lengths, e.g. "12345", and all other text go to the content search.
                if (PickUtil.isNumeric(text)) {
                    if (text.length!=6){
                        searchViewModel!!.searchContent(findViewById<EditText>(R.id.et_search).getText().toString())
                    }else{
                        //执行
                        if (text != lookedUpNo) searchViewModel!!.getMeetingIdByNo(text)
                    }

                } else {
                    searchViewModel!!.searchContent(findViewById<EditText>(R.id.et_search).getText().toString())
                }
                // The results panel is shown on every non-blank submit, including a six-digit room
                // number whose lookup may open another screen.
                findViewById<LinearLayout>(R.id.ll_search_layout1).visibility=View.GONE
                findViewById<LinearLayout>(R.id.ll_search_layout2).visibility=View.VISIBLE
                PickUtil.KeyBoardCancle(this)
                true
            } else
                false
        })
        //TabLayout
        findViewById<XTabLayout>(R.id.tablayout_search).addOnTabSelectedListener(object :XTabLayout.OnTabSelectedListener{
            override fun onTabReselected(p0: XTabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: XTabLayout.Tab?) {
            }

            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // The `!!` assumes the tab passed in is never null.
                when(tab!!.position){
                    0->{
                        // Only this branch hides ll_news_red. Branches 1 to 6 leave it alone, and
                        // the page listener sets it instead.
                        findViewById<ViewPager>(R.id.vp_xx_searh).setCurrentItem(0)
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.INVISIBLE
                        findViewById<LinearLayout>(R.id.ll_news_red).visibility=View.INVISIBLE
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.GONE
                    }
                    1->{
                        findViewById<ViewPager>(R.id.vp_xx_searh).setCurrentItem(1)
                        findViewById<TextView>(R.id.tv_ssjieguo).setText("用户("+userall+")")
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.VISIBLE
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.VISIBLE
                    }
                    2->{
                        findViewById<ViewPager>(R.id.vp_xx_searh).setCurrentItem(2)
                        findViewById<TextView>(R.id.tv_ssjieguo).setText("搜索结果")
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.VISIBLE
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.VISIBLE
                    }
                    3->{
                        findViewById<ViewPager>(R.id.vp_xx_searh).setCurrentItem(3)
                        findViewById<TextView>(R.id.tv_ssjieguo).setText("搜索结果")
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.VISIBLE
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.VISIBLE
                    }
                    4->{
                        findViewById<ViewPager>(R.id.vp_xx_searh).setCurrentItem(4)
                        findViewById<TextView>(R.id.tv_ssjieguo).setText("搜索结果")
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.VISIBLE
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.VISIBLE
                    }
                    5->{
                        findViewById<ViewPager>(R.id.vp_xx_searh).setCurrentItem(5)
                        findViewById<TextView>(R.id.tv_ssjieguo).setText("搜索结果")
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.VISIBLE
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.VISIBLE
                    }
                    6->{
                        findViewById<ViewPager>(R.id.vp_xx_searh).setCurrentItem(6)
                        findViewById<TextView>(R.id.tv_ssjieguo).setText("搜索结果")
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.VISIBLE
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.VISIBLE
                    }

                }
            }
        })
        // Swipes drive the tabs. Each page selects the tab at the same index, and that tab
        // selection then runs onTabSelected for the page already showing. ll_news_red is hidden on
        // pages 0 and 1 and shown on pages 2 to 6.
        findViewById<ViewPager>(R.id.vp_xx_searh).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            }
            override fun onPageSelected(i: Int) {
                when(i){
                    0->{
                        findViewById<LinearLayout>(R.id.ll_news_red).visibility=View.INVISIBLE
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.INVISIBLE
                        // Selecting the tab here keeps the indicator in step after a swipe. The
                        // header values this branch sets match the position-0 branch of
                        // onTabSelected.
                        val tab: XTabLayout.Tab = findViewById<XTabLayout>(R.id.tablayout_search).getTabAt(0)!!
                        tab.select()
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.GONE
                    }
                    1->{
                        findViewById<LinearLayout>(R.id.ll_news_red).visibility=View.INVISIBLE
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.VISIBLE
                        val tab: XTabLayout.Tab = findViewById<XTabLayout>(R.id.tablayout_search).getTabAt(1)!!
                        tab.select()
                        // Uses the userall value current at the moment of the swipe. A count that
                        // arrives later only appears after the next selection.
                        findViewById<TextView>(R.id.tv_ssjieguo).setText("用户 ("+userall+")")
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.VISIBLE
                    }
                    2->{
                        findViewById<LinearLayout>(R.id.ll_news_red).visibility=View.VISIBLE
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.VISIBLE
                        val tab: XTabLayout.Tab = findViewById<XTabLayout>(R.id.tablayout_search).getTabAt(2)!!
                        tab.select()
                        findViewById<TextView>(R.id.tv_ssjieguo).setText("搜索结果")
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.VISIBLE
                    }
                    3->{
                        findViewById<LinearLayout>(R.id.ll_news_red).visibility=View.VISIBLE
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.VISIBLE
                        val tab: XTabLayout.Tab = findViewById<XTabLayout>(R.id.tablayout_search).getTabAt(3)!!
                        tab.select()
                        findViewById<TextView>(R.id.tv_ssjieguo).setText("搜索结果")
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.VISIBLE
                    }
                    4->{
                        findViewById<LinearLayout>(R.id.ll_news_red).visibility=View.VISIBLE
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.VISIBLE
                        val tab: XTabLayout.Tab = findViewById<XTabLayout>(R.id.tablayout_search).getTabAt(4)!!
                        tab.select()
                        findViewById<TextView>(R.id.tv_ssjieguo).setText("搜索结果")
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.VISIBLE
                    }
                    5->{
                        findViewById<LinearLayout>(R.id.ll_news_red).visibility=View.VISIBLE
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.VISIBLE
                        val tab: XTabLayout.Tab = findViewById<XTabLayout>(R.id.tablayout_search).getTabAt(5)!!
                        tab.select()
                        findViewById<TextView>(R.id.tv_ssjieguo).setText("搜索结果")
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.VISIBLE
                    }
                    6->{
                        findViewById<LinearLayout>(R.id.ll_news_red).visibility=View.VISIBLE
                        findViewById<TextView>(R.id.tv_ssjieguo).visibility=View.VISIBLE
                        val tab: XTabLayout.Tab = findViewById<XTabLayout>(R.id.tablayout_search).getTabAt(6)!!
                        tab.select()
                        findViewById<TextView>(R.id.tv_ssjieguo).setText("搜索结果")
                        findViewById<RelativeLayout>(R.id.ll_bg_jg).visibility=View.VISIBLE
                    }
                }
            }
            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun initSearch(){
        searchRedListPageListAdapter = SearchRedListPageListAdapter(R.layout.item_red_seach_layout,stringListred)
        findViewById<RecyclerView>(R.id.recycler_rmss).adapter=searchRedListPageListAdapter
        //热门搜索数据
        searchViewModel!!.datastringred.observe(this, Observer {
            // An empty answer is ignored, so the previous hot terms stay on screen.
            if (it.size!=0){
                stringListred.clear()
                stringListred.addAll(it)
                searchRedListPageListAdapter!!.notifyDataSetChanged()
            }

        })

       // A tapped hot term fills the box, which runs afterTextChanged, so a six-digit numeric term
       // also starts a room lookup. The term is then searched, appended to history like a submit,
       // and the results panel is shown. Unlike a submit, this path neither hides the keyboard nor
       // removes focus.
       searchRedListPageListAdapter!!.onItemClickListener=
           BaseQuickAdapter.OnItemClickListener { _, view, position ->
               findViewById<EditText>(R.id.et_search).setText(stringListred.get(position).toString())
               searchViewModel!!.searchContent(stringListred.get(position).toString())
               if (SPUtil.getSearch(this).length!=0){
                   SPUtil.putString(this,"search",SPUtil.getSearch(this)+","+findViewById<EditText>(R.id.et_search).text)
               }else{
                   SPUtil.putString(this,"search",findViewById<EditText>(R.id.et_search).text.toString()+"")
               }

               findViewById<LinearLayout>(R.id.ll_search_layout1).visibility=View.GONE
               findViewById<LinearLayout>(R.id.ll_search_layout2).visibility=View.VISIBLE
           }


        //历史搜索展示数据
        //流式布局
        val myLayoutManager = MyLayoutManager(this, true)
        // A MyLayoutManager with true as its flag arranges history terms in the flow layout the
        // comment above refers to.
        findViewById<RecyclerView>(R.id.recycler_lsss).setLayoutManager(myLayoutManager)
        searchHisListPageListAdapter = SearchHisListPageListAdapter(R.layout.item_his_seach_layout,stringListlishi)
        findViewById<RecyclerView>(R.id.recycler_lsss).adapter=searchHisListPageListAdapter
        //历史搜索展示数据
        searchViewModel!!.datastringlist.observe(this, Observer {
            // Null or empty data hides the history block rl_lisc. Non-empty data replaces the list
            // in place and shows the block.
            try {
                if (it!=null){
                    if (it!!.size!=0){
                        stringListlishi.clear()
                        stringListlishi.addAll(it)
                        searchHisListPageListAdapter!!.notifyDataSetChanged()
                        findViewById<RelativeLayout>(R.id.rl_lisc).visibility=View.VISIBLE
                    }else{
                        findViewById<RelativeLayout>(R.id.rl_lisc).visibility=View.GONE
                    }
                }else{
                    findViewById<RelativeLayout>(R.id.rl_lisc).visibility=View.GONE
                }
            }catch (e:Exception){}

        })
       // Works like a hot-term tap, but nothing is appended to the stored history, so searching a
       // past term again does not duplicate it.
       searchHisListPageListAdapter!!.onItemClickListener=
           BaseQuickAdapter.OnItemClickListener { _, view, position ->
               findViewById<EditText>(R.id.et_search).setText(stringListlishi.get(position).toString())
               searchViewModel!!.searchContent(stringListlishi.get(position).toString())
               findViewById<LinearLayout>(R.id.ll_search_layout1).visibility=View.GONE
               findViewById<LinearLayout>(R.id.ll_search_layout2).visibility=View.VISIBLE
            }


       // Empties both the shown list and the stored "search" string. rl_lisc stays visible until
       // the history observer next gets null or empty data.
       findViewById<RelativeLayout>(R.id.rl_lsss_qc).setOnClickListener(View.OnClickListener{
           stringListlishi.clear()
           searchHisListPageListAdapter!!.notifyDataSetChanged()
           SPUtil.putString(this,"search","")
       })
       //new //red
        findViewById<TextView>(R.id.tv_news).setOnClickListener(View.OnClickListener{
            tvtag()
            searchViewModel!!.searchSort("latest") //页面展示顺序为：最新
            findViewById<TextView>(R.id.tv_news).setTextColor(resources.getColor(R.color.zhuce_color))
            findViewById<TextView>(R.id.tv_news).background = resources.getDrawable(R.drawable.bg_white_shape12)
        })
        findViewById<TextView>(R.id.tv_red).setOnClickListener(View.OnClickListener{
            tvtag()
            searchViewModel!!.searchSort("hot") //页面展示顺序为：热门
            findViewById<TextView>(R.id.tv_red).setTextColor(resources.getColor(R.color.zhuce_color))
            findViewById<TextView>(R.id.tv_red).background = resources.getDrawable(R.drawable.bg_white_shape12)
        })
    }

    /**
     * Puts both sort buttons in the unselected look, with the hint colour and no background.
     * Callers highlight one button afterwards.
     */
    fun tvtag(){
        findViewById<TextView>(R.id.tv_news).setTextColor(resources.getColor(R.color.hint_ed))
        findViewById<TextView>(R.id.tv_news).background = null
        findViewById<TextView>(R.id.tv_red).setTextColor(resources.getColor(R.color.hint_ed))
        findViewById<TextView>(R.id.tv_red).background = null
    }

    /**
     * The order of the fragments defines page indexes 0 to 6, which must stay in step with the tab
     * order in initView.
     */
    fun initSearchRes(){
        listfragment = ArrayList()
        listfragment!!.add(SearchZonghePageFragment())
        listfragment!!.add(SearchYonghuPageFragment())
        listfragment!!.add(SearchhuiYiPageFragment())
        listfragment!!.add(SearchKeChengPageFragment())
        listfragment!!.add(SearchArticlePageFragment())
        listfragment!!.add(SearchVideoPageFragment())
        listfragment!!.add(SearchKnowledgePageFragment())

        val adapter: FragmentPagerAdapter =
            myFragmentPagerAdapter(supportFragmentManager, listfragment!!)
        findViewById<ViewPager>(R.id.vp_xx_searh).setAdapter(adapter)
        findViewById<ViewPager>(R.id.vp_xx_searh).setCurrentItem(0)

        // A limit of 7 is at least pages minus one, so all seven fragments stay alive once
        // created. Switching tabs then never rebuilds a page or drops its results.
        findViewById<ViewPager>(R.id.vp_xx_searh).setOffscreenPageLimit(7)//预加载

    }


    /**
     * Returns the prebuilt instance at each position and counts the list size.
     * FragmentPagerAdapter asks getItem only when the fragment manager does not already hold a
     * fragment for that position.
     */
    class myFragmentPagerAdapter(
        private val fragmentManager: FragmentManager,
        private val listfragment: List<Fragment>
    ) : FragmentPagerAdapter(fragmentManager) {
        override fun getItem(arg0: Int): Fragment {
            return listfragment[arg0]
        }
        override fun getCount(): Int {
            return listfragment.size
        }
    }

}
