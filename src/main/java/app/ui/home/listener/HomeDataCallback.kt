/*
 * Turns the fetched category list into the home screen. It first stores up to six categories as a
 * name-to-id map in ResourceConfig.cache, which TabClickListener later reads by position. It then
 * makes the first three names into styled tabs linked to a ViewPager whose pages are
 * WallpaperListFragment instances, each given its name as the "type" argument. The banner then
 * gets three fixed items that do not depend on the list.
 */
package app.ui.home.listener

import android.graphics.Color
import androidx.core.os.bundleOf
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.bean.BannerItem
import com.torvatro.ztbzmfd.bean.CategoriesResponse
import com.torvatro.ztbzmfd.net.utils.MyFragmentPagerAdapter
import com.torvatro.ztbzmfd.ui.fragment.WallpaperListFragment
import com.torvatro.ztbzmfd.ui.home.HomeFragment
import com.torvatro.ztbzmfd.ui.home.HomeBannerAdapter
import app.content.data.ResourceConfig
import app.base.core.utils.px
import app.ui.base.view.ext.utils.setupTabs

/**
 * 首页数据回调
 * 处理分类数据并初始化TabLayout、ViewPager和轮播图
 */
class HomeDataCallback(private val fragment: HomeFragment) : Function1<List<CategoriesResponse>, Unit> {
    override fun invoke(list: List<CategoriesResponse>) {
        // Null names or ids become empty strings, and a repeated name keeps only its last id, so
        // six categories with one duplicate name leave five entries.
        ResourceConfig.cache = list.take(6).associate { (it.name ?: "") to (it.id ?: "") }.toMutableMap()
        // With fewer than three categories there are that many tabs, and an empty list gives none.
        val tabTitles = list.take(3).map { it.name ?: "" }
        val homeBinding = fragment.mViewDataBinding
        val tabLayout = homeBinding.myTabs

        tabLayout.setupTabs(

            items = tabTitles,
            itemLayout = R.layout.adapter_tab,
            normalTextColor = Color.parseColor("#89777C"),
            selectedTextColor = Color.parseColor("#ffffff"),
            normalBackgroundColor = Color.parseColor("#ffffff"),
            selectedBackgroundColor = Color.parseColor("#F27672"),
            cornerRadius = 100f.px,
            strokeColor = Color.parseColor("#EFD9D6")
        )
        tabLayout.setupWithViewPager(homeBinding.viewPager)
        homeBinding.viewPager.adapter =
            MyFragmentPagerAdapter(fragment.childFragmentManager, tabTitles.map { type ->
                WallpaperListFragment().apply { arguments = bundleOf("type" to type) }
            })
        // Set to the page count, e.g. 3, so every list page stays attached once it is created.
        homeBinding.viewPager.offscreenPageLimit = tabTitles.size

        val banner = homeBinding.banner
        val items = listOf(
            BannerItem("治愈类壁纸", "给屏幕换一份温柔", R.mipmap.banner1),
            BannerItem("治愈温柔表情包", "把软萌心情分享给朋友", R.mipmap.banner2),
            BannerItem("查看更多分类", "六种风格，发现更多喜欢", R.mipmap.banner3)
        )
        banner.setIndicator(homeBinding.indicator, false)
        banner.setAdapter(HomeBannerAdapter(items, fragment))
        banner.isAutoLoop(false)
        banner.setBannerGalleryEffect(20, 12)
    }
}
