package app.ui.home.listener

import app.content.data.CategoryRepository
import com.torvatro.ztbzmfd.ui.home.HomeFragment

/**
 * 分类加载器
 * 负责加载分类数据并通过回调返回结果
 */
class CategoriesLoader(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        // Results reach HomeDataCallback only through the data CategoriesLoader wrapper.
        CategoryRepository.fetchToken(app.content.data.CategoriesLoader(HomeDataCallback(fragment)))
    }
}
