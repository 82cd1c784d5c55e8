/*
 * Keeps chat messages in liaotianlist, shown through a RecyclerView, and fills the list from two
 * LiveData streams in the activity-scoped ShareMessageViewModel. History pages are put in front of
 * the list, and pushed messages are added at the end. Pulling to refresh writes the saved cursor
 * and page count into anchorSizes, which asks for the page before the oldest message shown.
 * Identity checks against lastHisData and lastPushed stop a value that LiveData replays to a
 * recreated view from being inserted a second time.
 */
package cn.cybevel.doctor.Activity.LiveModel.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cn.cybevel.doctor.Activity.LiveModel.Adapter.LiaoTianShiPageListAdapter
import cn.cybevel.doctor.Activity.LiveModel.ViewModel.ShareMessageViewModel
import cn.cybevel.doctor.Bean.Data.EventBusData
import cn.cybevel.doctor.Bean.Data.LiaoTianShiData
import cn.cybevel.doctor.R
import cn.cybevel.doctor.databinding.FragmentLiaotioansiCommentPageBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The live room's 讨论区 tab: chat history (pull down for earlier pages) and the messages the room's
 * socket pushes. HuiYiDetailPageNewsPageActivity owns the socket, the input box, its gates and the
 * viewer count; both share its ShareMessageViewModel.
 */
class HuiYIComment2PageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentLiaotioansiCommentPageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val binding get() = _binding!!
    val shareviewmodel: ShareMessageViewModel by activityViewModels()
    /**
     * The list and the tracking fields belong to the fragment, not the view, so they survive a
     * view rebuild. onViewCreated then wraps the same list in a new adapter.
     */
    var liaotianlist: MutableList<LiaoTianShiData> = ArrayList()
    var liaoTianShiPageListAdapter: LiaoTianShiPageListAdapter? = null
    private var anchorSize = "0"                 //历史消息游标
    /**
     * Total page count as a string from the last history page. It stays "1" until the first page
     * arrives, as the cursor stays "0".
     */
    private var pageCount = "1"
    private var lastHisData: Any? = null          //已处理的历史页，视图重建时不再重复插入
    private var lastPushed: LiaoTianShiData? = null  //已处理的推送消息

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLiaotioansiCommentPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerSpComment.layoutManager = LinearLayoutManager(requireContext())
        liaoTianShiPageListAdapter = LiaoTianShiPageListAdapter(R.layout.item_liaotianshi_list, liaotianlist)
        binding.recyclerSpComment.adapter = liaoTianShiPageListAdapter
        // Pulling down asks for the page before the oldest shown; the activity's anchorSizes
        // observer reads id as the cursor and tag as the page count.
        binding.refreshLayout.setOnRefreshListener {
            shareviewmodel.anchorSizes.value = EventBusData(anchorSize, pageCount)
            // The spinner stops at once. The older messages arrive later through the
            // liaoTianHisShiData observer.
            binding.refreshLayout.finishRefresh()
        }
        //历史消息：每页最新的在前，倒序后插到列表前面；第1页替换整个列表
        shareviewmodel.liaoTianHisShiData.observe(viewLifecycleOwner) {
            // Compares by reference, so only a newly posted history object is processed, while a
            // replay of one already handled is skipped.
            if (it === lastHisData) return@observe
            lastHisData = it
            val data = it?.data ?: return@observe
            anchorSize = data.anchorSize
            pageCount = data.pages
            val first = data.current == "1"
            if (first) liaotianlist.clear()
            // Each page lists the newest message first, so it is reversed before insertion. For
            // example, page [m5, m4, m3] in front of shown [m6, m7] gives [m3, m4, m5, m6, m7].
            liaotianlist.addAll(0, (data.records ?: emptyList()).reversed())
            liaoTianShiPageListAdapter!!.notifyDataSetChanged()
            // Only the first page scrolls to the bottom. Earlier pages are added without
            // scrolling.
            if (first) scrollToLast()
        }
        //socket推送的新消息
        shareviewmodel.liaoTianShiData.observe(viewLifecycleOwner) {
            // Skips null and the message already appended, then adds a new one at the end and
            // scrolls to it.
            if (it != null && it !== lastPushed) {
                lastPushed = it
                liaotianlist.add(it)
                liaoTianShiPageListAdapter!!.notifyDataSetChanged()
                scrollToLast()
            }
        }
    }

    private fun scrollToLast() {
        // The size check keeps an empty list from scrolling to position -1.
        if (liaotianlist.size > 0) binding.recyclerSpComment.scrollToPosition(liaotianlist.size - 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view. The list and the tracking fields stay for the next
        // view.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HuiYIComment2PageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
