/*
 * Builds a combined search results page with six sections: users, meetings, courses, articles,
 * videos and knowledge base entries. Each section has a header row, a more row and a RecyclerView.
 * Results come from LiveData on the activity-scoped SearchViewModel into lists held by the
 * fragment. Each result observer shows its section, copies at most ten records, refreshes the
 * adapter and calls setViewNot, which hides empty sections and switches the page-wide no-data
 * text. A new non-empty query clears all six lists first. Taps open detail screens by record id,
 * and header or more rows send a section number to model.userTag.
 */
package cn.cybevel.doctor.Activity.SearchMode.Fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchArticlePageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchHuiYiPageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchKeChengPageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchKnowledgePageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchVideoPageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchYonghuPageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.ViewModel.SearchViewModel
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Activity.ZhiShiModel.YPSMSModel.YaoPingDetailPageActivity
import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.Bean.ResponseBean.SearchMeetingBean
import cn.cybevel.doctor.Bean.ResponseBean.SearchUserBean
import cn.cybevel.doctor.Bean.ResponseBean.ZSKBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil

/**
 * A simple [Fragment] subclass.
 * Use the [SearchZonghePageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SearchZonghePageFragment : Fragment() {

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    /**
     * These are instance properties, yet newInstance uses them too. Inside apply on the new
     * fragment they resolve through that instance, so the keys written there match the ones
     * onCreate reads.
     */
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    /**
     * Scoped to the host activity, so this fragment shares one SearchViewModel instance with the
     * activity and with any other fragment that asks for it there. Every result list and count
     * observed below comes through it.
     */
    private val model: SearchViewModel by activityViewModels()

    /**
     * Each adapter is paired with the list declared after it. Observers change the list in place
     * and then notify the adapter. Click handlers read the tapped record from the same list by
     * position. The lists belong to the fragment rather than to its view, so they keep their rows
     * if the view is rebuilt.
     */
    var searchyonghuadapter: SearchYonghuPageListAdapter? = null
    var searchUserBean: MutableList<SearchUserBean.DataDTO.RecordsDTO> = ArrayList()
    var searchHuiYiPageListAdapter: SearchHuiYiPageListAdapter? = null
    var searchhuiyiBean: MutableList<SearchMeetingBean.DataDTO.RecordsDTO> = ArrayList()
    var searchKeChengPageListAdapter: SearchKeChengPageListAdapter? = null
    /**
     * Holds course rows, typed with the same record class as meetings. Both kinds open the same
     * detail activity by id.
     */
    var searchhuiyiBeankc: MutableList<SearchMeetingBean.DataDTO.RecordsDTO> = ArrayList()
    var searchArticlePageAdapter: SearchArticlePageListAdapter? = null
    var articleSearchBeans:  MutableList<RecommendArticleBean.DataBean.RecordsBean> = ArrayList()
    var searchVideoPageListAdapter: SearchVideoPageListAdapter? = null
    var videoSearchBeans:  MutableList<RecommendVideoBean.DataBean.RecordsBean> = ArrayList()
    var searchKnowledgePageListAdapter: SearchKnowledgePageListAdapter? = null
    var knowledgeSearchBeans: MutableList<ZSKBean.DataBean.RecordsBean> = ArrayList()

    /**
     * Reads back the two strings stored by newInstance. With no arguments bundle, both stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Only inflates the layout. Widget setup waits for onActivityCreated, so nothing here touches
     * child views.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.search_zonghe, container, false)
    }

    /**
     * Runs after onCreateView has returned the layout. initView needs that, because it reaches
     * every widget through requireView() and registers observers on viewLifecycleOwner, and both
     * would throw before a view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }


    /**
     * Wires all six sections the same way: a layout manager, an adapter over the fragment's list,
     * an empty view, a result observer, a count observer where there is one, and click handling.
     * initclick is called at the end.
     */
    fun initView()
    {
        // On a fresh fragment every list is empty, so this first pass hides all six sections and
        // shows tv_nodata_zh until a result observer fills something.
        setViewNot()
        //用户
        requireView().findViewById<RecyclerView>(R.id.recycler_yh).layoutManager = LinearLayoutManager(
            context
        )
        searchyonghuadapter = SearchYonghuPageListAdapter(R.layout.item_all_guanzhu_layout, searchUserBean)
        requireView().findViewById<RecyclerView>(R.id.recycler_yh).adapter=searchyonghuadapter
        // Each adapter gets its own newly inflated empty layout, because one View can sit under
        // only one parent at a time. Sharing one instance across the six lists would fail.
        var nodatav= layoutInflater.inflate(R.layout.layout_nodata_search,null)
        searchyonghuadapter!!.setEmptyView(nodatav)
        // The view's lifecycle owns these observers, so they receive updates only while this
        // fragment's view is started and are removed when it is destroyed. Any exception from the
        // handler is caught by the try block and turned into a log
        // line.
        model.datastringuser.observe(viewLifecycleOwner, Observer {
            try {
                if (it != null)
                {
                    // The section is forced visible before it is filled. If the emitted list turns
                    // out empty, the setViewNot call after the fill hides it again. A null
                    // emission skips the whole block and leaves the user section's visibility as
                    // it was.
                    requireView().findViewById<RelativeLayout>(R.id.rl_yh).visibility=View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycler_yh).visibility=View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.rl_more_yh).visibility=View.VISIBLE
                    searchUserBean.clear()
                    // Keeps at most the first ten records. With 25 results, the loop adds items 0
                    // through 9 and only counts the rest. With 10 or fewer, for example 7, all are
                    // copied by addAll.
                    if (it.size>10){
                        var nums =0
                        for (item in it)
                        {
                            if (nums<10)
                            {
                                searchUserBean.add(item)
                            }
                            nums++
                        }
                    }else {
                        searchUserBean.addAll(it)
                    }

                    // A full refresh, because the list was cleared and rebuilt rather than patched
                    // row by row.
                    searchyonghuadapter!!.notifyDataSetChanged()
                    setViewNot()
                }
            }catch (e:Exception)
            {
                Log.e("用户", "initView: "+e )
            }

        })
        model.userall.observe(viewLifecycleOwner, Observer {
            try {
                if (it != null)
                {
                    // The label shows the total from userall, not the count of the at most ten
                    // rows listed. A null total is shown as zero.
                    requireView().findViewById<TextView>(R.id.tv_yh_num).setText("用户 ("+it+")")
                }else{
                    requireView().findViewById<TextView>(R.id.tv_yh_num).setText("用户 (0)")
                }
            }catch (e:Exception)
            {
                Log.e("用户数", "initView: "+e )
            }
        })
        // Child clicks are told apart by the id of the tapped view. The row body opens a profile,
        // and the follow button toggles the follow state.
        searchyonghuadapter!!.setOnItemChildClickListener { adapter, view, position ->
            try {
                when (view.id) {
                    R.id.rl_bk_list -> { //个人中心
                            var intent= Intent(requireContext(),OtherPersonalCenterActivity::class.java)
                            // The position indexes searchUserBean, the list handed to this
                            // adapter. The record's id goes to the profile screen under the key
                            // "id".
                            intent.putExtra("id",searchUserBean.get(position).id)
                        startActivity(intent)
                    }
                    R.id.tv_gz_type->{ //关注
                        LoginManage.checkLogin(requireActivity(),object :LoginManage.goToCheck{
                            override fun toDo() {
                                // No call is made for a row whose id matches the id SPUtil returns
                                // for the current user.
                                if(SPUtil.getUserId(requireContext())!= searchUserBean.get(position).id) {
                                    // Toggle: when isFocus is non-null and equals 1, "0" is sent;
                                    // otherwise "1" is sent. A null isFocus therefore counts as
                                    // not followed. Both calls here pass an empty string as the
                                    // third argument.
                                    if (searchUserBean.get(position).isFocus!=null&&searchUserBean.get(position).isFocus.equals(1)) {
                                        model.userInfofocusAuthor(searchUserBean.get(position).id, "0", "")
                                    } else {
                                        model.userInfofocusAuthor(searchUserBean.get(position).id, "1", "")
                                    }
                                }
                            }

                        })
                    }
                }
            }catch (e:Exception)
            {}
        }
        // 会议
        requireView().findViewById<RecyclerView>(R.id.recycler_hy).layoutManager = LinearLayoutManager(
            context
        )
        // Meetings reuse the video row layout and follow the same ten-row cap and hide-when-empty
        // flow as users.
        searchHuiYiPageListAdapter = SearchHuiYiPageListAdapter(R.layout.item_search_video_layout, searchhuiyiBean)
        requireView().findViewById<RecyclerView>(R.id.recycler_hy).adapter=searchHuiYiPageListAdapter
        var nodatahuiyi= layoutInflater.inflate(R.layout.layout_nodata_search,null)
        searchHuiYiPageListAdapter!!.setEmptyView(nodatahuiyi)
        model.datastringhuiyi.observe(viewLifecycleOwner, Observer {
            try {
                if (it != null)
                {
                    // As with users, a null emission leaves the meeting section's visibility
                    // untouched. The course, article, video and knowledge sections below hide
                    // themselves on null instead.
                    requireView().findViewById<RelativeLayout>(R.id.rl_hy).visibility=View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycler_hy).visibility=View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.rl_more_hy).visibility=View.VISIBLE
                    // Clearing first makes each emission replace the meeting rows rather than add
                    // to them.
                    searchhuiyiBean.clear()
                    if (it.size>10){
                        var nums =0
                        for (item in it)
                        {
                            if (nums<10)
                            {
                                searchhuiyiBean.add(item)
                            }
                            nums++
                        }
                    }else {
                        searchhuiyiBean.addAll(it)
                    }
                    searchHuiYiPageListAdapter!!.notifyDataSetChanged()
                    setViewNot()
                }
            }catch (e:Exception)
            {
                Log.e("会议", "initView: "+e )
            }
        })
        // Only a non-null total updates the label. On null, the previous text stays.
        model.huiyiall.observe(viewLifecycleOwner, Observer {
                if (it != null)
                {
                    requireView().findViewById<TextView>(R.id.tv_hy_num).setText("会议 ("+it+")")
                }
        })
        // Meeting rows use plain row clicks, unlike the user list's child clicks. The meeting id
        // opens HuiYiDetailPageNewsPageActivity.
        searchHuiYiPageListAdapter!!.setOnItemClickListener { adapter, view, position ->
            try {
                var intent= Intent(requireContext(),HuiYiDetailPageNewsPageActivity::class.java)
                intent.putExtra("id",searchhuiyiBean.get(position).id)
                startActivity(intent)
            }catch (e:Exception)
            {}
        }

        // 课程
        requireView().findViewById<RecyclerView>(R.id.recycler_kc).layoutManager = LinearLayoutManager(
            context
        )
        // Courses also reuse the video row layout and fill searchhuiyiBeankc.
        searchKeChengPageListAdapter = SearchKeChengPageListAdapter(R.layout.item_search_video_layout, searchhuiyiBeankc)
        requireView().findViewById<RecyclerView>(R.id.recycler_kc).adapter=searchKeChengPageListAdapter
        var nodatakecg= layoutInflater.inflate(R.layout.layout_nodata_search,null)
        searchKeChengPageListAdapter!!.setEmptyView(nodatakecg)
        model.datastringhCourse.observe(viewLifecycleOwner, Observer {
            try {
                if (it != null)
                {
                    requireView().findViewById<RelativeLayout>(R.id.rl_kc).visibility=View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.rl_more_kc).visibility=View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycler_kc).visibility=View.VISIBLE
                    searchhuiyiBeankc.clear()
                    if (it.size>10){
                        var nums =0
                        for (item in it)
                        {
                            if (nums<10)
                            {
                                searchhuiyiBeankc.add(item)
                            }
                            nums++
                        }
                    }else {
                        searchhuiyiBeankc.addAll(it)
                    }

                    searchKeChengPageListAdapter!!.notifyDataSetChanged()
                    setViewNot()
                }else{
                    // A null emission hides the course header, more row and list directly, without
                    // calling setViewNot. tv_nodata_zh is therefore not recomputed on this path.
                    requireView().findViewById<RelativeLayout>(R.id.rl_kc).visibility=View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.rl_more_kc).visibility=View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_kc).visibility=View.GONE
                }
            }catch (e:Exception)
            {
                Log.e("课程", "initView: "+e )
            }
        })
        model.kechengall.observe(viewLifecycleOwner, Observer {
            if (it != null)
            {
                // This label has no space before the bracket, unlike the user and meeting labels.
                // A null total shows a zero count.
                requireView().findViewById<TextView>(R.id.tv_kc_num).setText("课程("+it+")")
            }else{
                requireView().findViewById<TextView>(R.id.tv_kc_num).setText("课程(0)")
            }
        })
        searchKeChengPageListAdapter!!.setOnItemClickListener { adapter, view, position ->
            try {
                // Course rows open the same activity as meeting rows, keyed by the same "id"
                // extra.
                var intent= Intent(requireContext(),HuiYiDetailPageNewsPageActivity::class.java)
                intent.putExtra("id",searchhuiyiBeankc.get(position).id)
                startActivity(intent)
            }catch (e:Exception)
            {}
        }

        // 文章
        requireView().findViewById<RecyclerView>(R.id.recycler_wz).layoutManager = LinearLayoutManager(
            context
        )
        searchArticlePageAdapter = SearchArticlePageListAdapter(R.layout.item_search_article_layout, articleSearchBeans,"")
        requireView().findViewById<RecyclerView>(R.id.recycler_wz).adapter=searchArticlePageAdapter
        var nodatawz= layoutInflater.inflate(R.layout.layout_nodata_search,null)
        searchArticlePageAdapter!!.setEmptyView(nodatawz)
        // Unlike users, meetings and courses, no count LiveData is observed for this section. Only
        // its list reacts to results.
        model.datastringarticle.observe(viewLifecycleOwner, Observer {
            try {
                if (it != null)
                {
                    requireView().findViewById<RelativeLayout>(R.id.rl_wz).visibility=View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycler_wz).visibility=View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.rl_more_wz).visibility=View.VISIBLE
                    // Article rows are replaced on each non-null emission, capped at ten like
                    // every other section.
                    articleSearchBeans.clear()
                    if (it.size>10){
                        var nums =0
                        for (item in it)
                        {
                            if (nums<10)
                            {
                                articleSearchBeans.add(item)
                            }
                            nums++
                        }
                    }else {
                        articleSearchBeans.addAll(it)
                    }
                    searchArticlePageAdapter!!.notifyDataSetChanged()
                    setViewNot()
                }else{
                    requireView().findViewById<RelativeLayout>(R.id.rl_wz).visibility=View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_wz).visibility=View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.rl_more_wz).visibility=View.GONE
                }
            }catch (e:Exception)
            {
                Log.e("文章", "initView: "+e )
            }
        })
        searchArticlePageAdapter!!.setOnItemClickListener { adapter, view, position ->
            try {
                var intent= Intent(context,ArticleDetailActivity::class.java)
                // Both the id and the title are passed, under "id" and "titles".
                intent.putExtra("id",articleSearchBeans.get(position).id)
                intent.putExtra("titles",articleSearchBeans.get(position).title)
                startActivity(intent)
            }catch (e:Exception)
            {}
        }

        // 视频
        requireView().findViewById<RecyclerView>(R.id.recycler_sp).layoutManager = LinearLayoutManager(
            context
        )
        // The video adapter takes the same empty third argument as the article adapter.
        searchVideoPageListAdapter = SearchVideoPageListAdapter(R.layout.item_search_video_layout, videoSearchBeans,"")
        requireView().findViewById<RecyclerView>(R.id.recycler_sp).adapter=searchVideoPageListAdapter
        var nodatasp= layoutInflater.inflate(R.layout.layout_nodata_search,null)
        searchVideoPageListAdapter!!.setEmptyView(nodatasp)
        model.datastringvideo.observe(viewLifecycleOwner, Observer {
            try {
                if (it != null)
                {
                    requireView().findViewById<RelativeLayout>(R.id.rl_sp).visibility=View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycler_sp).visibility=View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.rl_more_sp).visibility=View.VISIBLE
                    videoSearchBeans.clear()
                    if (it.size>10){
                        var nums =0
                        for (item in it)
                        {
                            if (nums<10)
                            {
                                videoSearchBeans.add(item)
                            }
                            nums++
                        }
                    }else {
                        videoSearchBeans.addAll(it)
                    }
                    searchVideoPageListAdapter!!.notifyDataSetChanged()
                    setViewNot()
                }else{
                    requireView().findViewById<RelativeLayout>(R.id.rl_sp).visibility=View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_sp).visibility=View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.rl_more_sp).visibility=View.GONE
                }
            }catch (e:Exception)
            {
                Log.e("视频", "initView: "+e )
            }
        })
        searchVideoPageListAdapter!!.setOnItemClickListener { adapter, view, position ->
            try {
                // Video rows open ShiPingDetailPageActivity with only the id.
                var intent= Intent(activity,ShiPingDetailPageActivity::class.java)
                intent.putExtra("id",videoSearchBeans.get(position).id)
                startActivity(intent)
            }catch (e:Exception)
            {}
        }

        //知识库
        requireView().findViewById<RecyclerView>(R.id.recycler_zsk).layoutManager = LinearLayoutManager(context)
        // Knowledge base entries reuse the article row layout.
        searchKnowledgePageListAdapter = SearchKnowledgePageListAdapter(R.layout.item_search_article_layout, knowledgeSearchBeans)
        requireView().findViewById<RecyclerView>(R.id.recycler_zsk).adapter=searchKnowledgePageListAdapter
        var nodatazsk= layoutInflater.inflate(R.layout.layout_nodata_search,null)
        searchKnowledgePageListAdapter!!.setEmptyView(nodatazsk)
        model.datastringknowledge.observe(viewLifecycleOwner, Observer {
            try {
                if (it != null)
                {
                    requireView().findViewById<RelativeLayout>(R.id.rl_zsk).visibility=View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycler_zsk).visibility=View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.rl_more_zsk).visibility=View.VISIBLE
                    knowledgeSearchBeans.clear()
                    if (it.size>10){
                        var nums =0
                        for (item in it)
                        {
                            if (nums<10)
                            {
                                knowledgeSearchBeans.add(item)
                            }
                            nums++
                        }
                    }else {
                        knowledgeSearchBeans.addAll(it)
                    }
                    searchKnowledgePageListAdapter!!.notifyDataSetChanged()
                    setViewNot()
                }else{
                    requireView().findViewById<RelativeLayout>(R.id.rl_zsk).visibility=View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_zsk).visibility=View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.rl_more_zsk).visibility=View.GONE
                }
            }catch (e:Exception)
            {
                Log.e("知识库", "initView: "+e )
            }
        })
        searchKnowledgePageListAdapter!!.setOnItemClickListener { adapter, view, position ->
            try {
                // Opens YaoPingDetailPageActivity with the entry's id.
                var intent= Intent(context,YaoPingDetailPageActivity::class.java)
                intent.putExtra("id",knowledgeSearchBeans.get(position).id)
                startActivity(intent)
            }catch (e:Exception)
            {}
        }

        // A non-empty new query clears all six lists and refreshes their adapters, so rows from
        // the previous query are dropped at once. setViewNot then hides every section and shows
        // tv_nodata_zh until results come back. An empty string leaves the current results on
        // screen.
        model.content.observe(viewLifecycleOwner,Observer { //检测搜索内容
            try {
                if (it.length!=0)
                {
                    searchUserBean.clear()
                    searchyonghuadapter!!.notifyDataSetChanged()
                    searchhuiyiBean.clear()
                    searchHuiYiPageListAdapter!!.notifyDataSetChanged()
                    searchhuiyiBeankc.clear()
                    searchKeChengPageListAdapter!!.notifyDataSetChanged()
                    articleSearchBeans.clear()
                    searchArticlePageAdapter!!.notifyDataSetChanged()
                    videoSearchBeans.clear()
                    searchVideoPageListAdapter!!.notifyDataSetChanged()
                    knowledgeSearchBeans.clear()
                    searchKnowledgePageListAdapter!!.notifyDataSetChanged()
                    setViewNot()
                }
            }catch (e:Exception)
            {
                Log.e("搜索", "initView: "+e )
            }
        })

        // Runs once the adapters and observers are in place; it needs only the inflated view.
        initclick()
    }


    /**
     * Builds the fragment with both strings in its arguments bundle. The framework keeps that
     * bundle across recreation, and onCreate reads it back.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment [SearchZonghePageFragment].
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SearchZonghePageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Maps each section to a fixed number passed to model.userTag: users 1, meetings 2, courses 3,
     * articles 4, videos 5, knowledge base 6. A section's header row and more row send the same
     * number, so changing a mapping means changing both listeners.
     */
    fun initclick()
    {
        //查看更多
        requireView().findViewById<RelativeLayout>(R.id.rl_yh).setOnClickListener {
            model.userTag(1)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_more_yh).setOnClickListener {
            model.userTag(1)
        }
        //会议查看更多
        requireView().findViewById<RelativeLayout>(R.id.rl_hy).setOnClickListener {
            model.userTag(2)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_more_hy).setOnClickListener {
            model.userTag(2)
        }

        //课程查看更多
        requireView().findViewById<RelativeLayout>(R.id.rl_kc).setOnClickListener {
            model.userTag(3)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_more_kc).setOnClickListener {
            model.userTag(3)
        }

        //文章查看更多
        requireView().findViewById<RelativeLayout>(R.id.rl_wz).setOnClickListener {
            model.userTag(4)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_more_wz).setOnClickListener {
            model.userTag(4)
        }
        //视频查看更多
        requireView().findViewById<RelativeLayout>(R.id.rl_sp).setOnClickListener {
            model.userTag(5)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_more_sp).setOnClickListener {
            model.userTag(5)
        }
        //知识库查看更多
        requireView().findViewById<RelativeLayout>(R.id.rl_zsk).setOnClickListener {
            model.userTag(6)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_more_zsk).setOnClickListener {
            model.userTag(6)
        }
    }

    /**
     * Only ever hides sections. A section whose list is empty loses its header, list and more row,
     * but sections with rows are not made visible here; that is left to the result observers. For
     * example, after a query with one video and nothing else, only the video section remains
     * shown.
     */
    fun setViewNot(){//隐藏没有结果的栏目
        if (searchUserBean.size==0)
        {
            requireView().findViewById<RelativeLayout>(R.id.rl_yh).visibility=View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_yh).visibility=View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_more_yh).visibility=View.GONE
        }
        if (searchhuiyiBean.size==0)
        {
            requireView().findViewById<RelativeLayout>(R.id.rl_hy).visibility=View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_hy).visibility=View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_more_hy).visibility=View.GONE
        }
        if (searchhuiyiBeankc.size==0)
        {
            requireView().findViewById<RelativeLayout>(R.id.rl_kc).visibility=View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_more_kc).visibility=View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_kc).visibility=View.GONE
        }
        if (articleSearchBeans.size==0)
        {
            requireView().findViewById<RelativeLayout>(R.id.rl_wz).visibility=View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_wz).visibility=View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_more_wz).visibility=View.GONE
        }
        if (videoSearchBeans.size==0)
        {
            requireView().findViewById<RelativeLayout>(R.id.rl_sp).visibility=View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_sp).visibility=View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_more_sp).visibility=View.GONE
        }
        if (knowledgeSearchBeans.size==0)
        {
            requireView().findViewById<RelativeLayout>(R.id.rl_zsk).visibility=View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_zsk).visibility=View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_more_zsk).visibility=View.GONE
        }
        // Decided from the six lists alone, after the per-section hides. The message appears only
        // when every list is empty. A section hidden by a null emission but still holding rows
        // keeps the message hidden.
        if (searchUserBean.size==0&&searchhuiyiBean.size==0
            &&searchhuiyiBeankc.size==0&&articleSearchBeans.size==0
            &&videoSearchBeans.size==0&&knowledgeSearchBeans.size==0)
        {
            requireView().findViewById<TextView>(R.id.tv_nodata_zh).visibility=View.VISIBLE
        }else{
            requireView().findViewById<TextView>(R.id.tv_nodata_zh).visibility=View.GONE
        }
    }
}
