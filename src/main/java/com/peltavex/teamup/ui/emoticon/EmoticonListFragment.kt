/*
 * Shows one emoticon set as a grid: the set comes from the fragment arguments, and its image files
 * are listed from the app assets, sorted by the number in each name and bound through
 * EmoticonGridAdapter. The column count depends on whether the device is a tablet and on
 * orientation, and is reapplied on configuration changes. Clicks go to the listener given by
 * setEmoticonClickListener, which has to be set before the view is created, because the adapter
 * keeps the reference it was built with.
 */
package com.peltavex.teamup.ui.emoticon

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.peltavex.teamup.R
import com.peltavex.teamup.util.isTablet
import java.io.IOException
import java.io.Serializable
import java.util.Locale

class EmoticonListFragment : Fragment() {

    private var onEmoticonClickListener: EmoticonPagerAdapter.OnEmoticonClickListener? = null

    /**
     * Grid column counts; e.g. a phone in landscape gets 6 columns, a tablet in landscape 12.
     */
    private val PHONE_PORTRAIT_SPAN = 4
    private val PHONE_LANDSCAPE_SPAN = 6
    private val TABLET_PORTRAIT_SPAN = 6
    private val TABLET_LANDSCAPE_SPAN = 12

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_emoticon_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this argument no adapter is set, but the grid's layout manager is still applied
        // below.
        arguments?.getSerializable("emoticon_character_arg")?.let {
            initEmoticonRecyclerViewAdapter(it)
        }

        val orientation = requireActivity().resources.configuration.orientation
        setSpanCountByOrientation(orientation)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        setSpanCountByOrientation(newConfig.orientation)
    }

    /**
     * Orientations other than portrait or landscape leave the current layout manager in place;
     * otherwise each call replaces it with a new GridLayoutManager.
     */
    private fun setSpanCountByOrientation(orientation: Int) {
        if (requireActivity().isTablet()) {
            when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    requireView().findViewById<RecyclerView>(R.id.chat_emoticon_recycler_view).layoutManager = GridLayoutManager(requireContext(), TABLET_LANDSCAPE_SPAN)
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    requireView().findViewById<RecyclerView>(R.id.chat_emoticon_recycler_view).layoutManager = GridLayoutManager(requireContext(), TABLET_PORTRAIT_SPAN)
                }
            }
        } else {
            when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    requireView().findViewById<RecyclerView>(R.id.chat_emoticon_recycler_view).layoutManager = GridLayoutManager(requireContext(), PHONE_LANDSCAPE_SPAN)
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    requireView().findViewById<RecyclerView>(R.id.chat_emoticon_recycler_view).layoutManager = GridLayoutManager(requireContext(), PHONE_PORTRAIT_SPAN)
                }
            }
        }
    }

    private fun initEmoticonRecyclerViewAdapter(character: Serializable) {
        val assetManager = resources.assets
        val emoticonList = ArrayList<EmoticonViewModel>()
        // The argument's toString(), lowercased, names the asset folder; a value printing as
        // "Bear" reads emoticon/bear/images.
        val emoticonFolderName = character.toString().lowercase(Locale.getDefault())

        val emoticonImages =
            assetManager.list("emoticon/${emoticonFolderName}/images") ?: throw IOException("Folder $emoticonFolderName is not exist")
        val numberRegex = "\\d+".toRegex()

        // Sorting by the first digit run puts icon_2 before icon_10, where plain string order
        // would not; names with no digits compare as null, which compareValues puts first.
        if (emoticonImages.size > 1) {
            // 파일 이름에서 숫자를 추출하여 비교합니다.
            emoticonImages.sortWith(Comparator { a, b ->
                val numberA = numberRegex.find(a)?.value?.toInt()
                val numberB = numberRegex.find(b)?.value?.toInt()

                // 숫자를 기준으로 오름차순 정렬
                compareValues(numberA, numberB)
            })
        }

        emoticonImages.forEach { emoticonImageName ->
            val path = "file:///android_asset/emoticon/${emoticonFolderName}/images/${emoticonImageName}"
            emoticonList.add(EmoticonViewModel(path, emoticonImageName))
        }

        requireView().findViewById<RecyclerView>(R.id.chat_emoticon_recycler_view)
            .adapter = EmoticonGridAdapter(emoticonList.toTypedArray(), onEmoticonClickListener)
    }

    inner class EmoticonGridAdapter(private val emoticons: Array<EmoticonViewModel>, private val emoticonClickListener: EmoticonPagerAdapter.OnEmoticonClickListener?) :
        RecyclerView.Adapter<EmoticonGridAdapter.EmoticonImageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmoticonImageViewHolder {
            val emoticonImageView = LayoutInflater.from(parent.context).inflate(R.layout.chat_emoticon_list_item, parent, false)
            return EmoticonImageViewHolder(emoticonImageView)
        }

        override fun onBindViewHolder(holder: EmoticonImageViewHolder, position: Int) {
            holder.imageView.let {
                if (it is ImageView) {
                    // Glide is tied to the fragment, so loads follow its lifecycle.
                    Glide.with(this@EmoticonListFragment).load(emoticons[position].path).into(it)
                    // timeInterval measures each click from the previous one, and the first click
                    // from when this subscription was made, in milliseconds by default.
                    it.clicks().timeInterval().subscribe { time ->
                        // a click within 300 ms of the previous one counts as a double click
                        if (time.time() < 300) {
                            emoticonClickListener?.onDoubleClick(emoticons[position])
                        } else {
                            emoticonClickListener?.onClick(emoticons[position])
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return emoticons.size
        }

        /**
         * Holds the inflated item view; onBindViewHolder loads into it only when it is an
         * ImageView.
         */
        inner class EmoticonImageViewHolder(val imageView: View) : RecyclerView.ViewHolder(imageView)
    }

    fun setEmoticonClickListener(listener: EmoticonPagerAdapter.OnEmoticonClickListener) {
        this.onEmoticonClickListener = listener
    }
}
