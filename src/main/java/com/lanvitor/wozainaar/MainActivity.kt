package com.lanvitor.wozainaar

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import com.lanvitor.wozainaar.data.LocationRepository
import app.ui.LocationTracker

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ✅ Edge-to-Edge (цвета и стиль иконок статус-/навбара)
        val statusBarStyle = SystemBarStyle.auto(0, 0)                  // прозрачный статус-бар
        // навбар со scrim для light/dark темы
        val navigationBarStyle = SystemBarStyle.auto(Color.argb(0xe6, 0xff, 0xff, 0xff), Color.argb(0x80, 0x1b, 0x1b, 0x1b))
        // Both styles detect dark mode from the same resources, so status and navigation bar
        // darkness always match.
        enableEdgeToEdge(statusBarStyle, navigationBarStyle)
        // Создаём репозиторий/трекер
        val repo: LocationRepository = (application as WoZaiNaarApp).locationRepository.value
        val tracker = LocationTracker(repo, applicationContext)
        val content: @Composable () -> Unit = { App(tracker) }
        // Compose вью прямо в Activity: переиспользуем уже установленную, если она есть
        val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
        // An already attached view only gets new content; the tagging and setContentView below are
        // skipped.
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
            return
        }
        val composeView = ComposeView(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)
        // Владельцы view tree для decorView, если их ещё нет
        val decorView = window.decorView
        // Tags are set only when absent, so owners already on decorView are kept.
        if (decorView.findViewTreeLifecycleOwner() == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this)
        }
        if (decorView.findViewTreeViewModelStoreOwner() == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this)
        }
        if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
        setContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
