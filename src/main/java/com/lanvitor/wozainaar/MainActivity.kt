package com.lanvitor.wozainaar

import T1.a_2
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.P_2
import b.A
import b.B_2
import b.m_2
import b.n_2
import b.r_2
import c.g_2
import com.lanvitor.wozainaar.data.LocationRepository
import p0.a0_2
import app.ui.LocationTracker

class MainActivity : m_2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ✅ Edge-to-Edge (цвета и стиль иконок статус-/навбара)
        val detectDarkMode = A.e
        val statusBarStyle = B_2(0, 0, detectDarkMode)                  // прозрачный статус-бар
        val navigationBarStyle = B_2(n_2.a, n_2.b, detectDarkMode)      // навбар со scrim для light/dark темы
        val view = window.decorView
        // Both flags come from the same call on the same resources, so status and navigation bar
        // darkness always match.
        val statusBarIsDark = detectDarkMode.i(view.resources) as Boolean
        val navigationBarIsDark = detectDarkMode.i(view.resources) as Boolean
        val edgeToEdge = r_2()
        edgeToEdge.a(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        edgeToEdge.b(window)
        // Создаём репозиторий/трекер
        val repo: LocationRepository = (application as WoZaiNaarApp).locationRepository.value
        val tracker = LocationTracker(repo, applicationContext)
        val content: @Composable () -> Unit = { App(tracker) }
        // Compose вью прямо в Activity: переиспользуем уже установленную, если она есть
        val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? a0_2
        // An already attached view only gets new content; the tagging and setContentView below are
        // skipped.
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
            return
        }
        val composeView = a0_2(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)
        // Владельцы view tree для decorView, если их ещё нет
        val decorView = window.decorView
        // Tags are set only when absent, so owners already on decorView are kept.
        if (P_2.d(decorView) == null) {
            decorView.setTag(2131099747, this)
        }
        if (P_2.e(decorView) == null) {
            decorView.setTag(2131099750, this)
        }
        if (a_2.s(decorView) == null) {
            decorView.setTag(2131099749, this)
        }
        setContentView(composeView, g_2.a)
    }
}
