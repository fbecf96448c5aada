/*
 * Runs the startup work behind a loading spinner, then moves on to the menu or to the how-to-play
 * screen. A background coroutine sets up stats and, the first time, picks a random group and
 * stores it. For the "extra" group it may ask for notification permission and store a messaging
 * token, and it then starts ads, loads settings and creates the sound manager. Navigation happens
 * on the main thread, or is deferred to onResume through pendingNavigate if the fragment is not
 * added. The permission request crosses threads through a CompletableDeferred that the
 * activity-result callback completes.
 */
package com.alberen.contro.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.HiltLoadingFragment
import app.fragment.LoadingSpinnerDrawable
import app.state.AdsInitializationListener
import app.settings.SettingsRepository
import com.alberen.contro.MainActivity
import com.alberen.contro.R
import com.alberen.contro.data.GameStatsRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.unity3d.ads.UnityAds
import com.unity3d.services.core.properties.ClientProperties
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import entity.StatsEntity
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import sound.SoundManager

@AndroidEntryPoint
class LoadingFragment : HiltLoadingFragment() {

    @Inject
    lateinit var settingsRepositoryLazy: Lazy<SettingsRepository>

    @Inject
    lateinit var statsRepositoryLazy: Lazy<GameStatsRepository>

    @Inject
    lateinit var soundManagerLazy: Lazy<SoundManager>

    private var pendingNavigate: Boolean = false
    private var privacyPolicyAccepted: Boolean = false
    /**
     * Registered as a field initializer, so the launcher exists before the fragment is started, as
     * the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> onPermissionResult(granted) }

    /**
     * Replaced before each request, so a deferred that an earlier request already completed cannot
     * answer a new one.
     */
    private var permissionDeferred = CompletableDeferred<Boolean>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ComponentActivity) {
            // The empty callback swallows back presses while loading. Using this fragment as its
            // lifecycle owner removes the callback once the fragment is destroyed.
            context.onBackPressedDispatcher.addCallback(this) { }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_loading, container, false).apply {
        findViewById<ProgressBar>(R.id.loading_progress).indeterminateDrawable = LoadingSpinnerDrawable()
    }

    override fun onResume() {
        super.onResume()
        // Set only when loading finished while the fragment was not added. Clearing it first keeps
        // a later resume from navigating a second time.
        if (pendingNavigate) {
            pendingNavigate = false
            findNavController().navigate(
                if (privacyPolicyAccepted) R.id.action_loading_to_menu
                else R.id.action_loading_to_how_to_play
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Lazy dependencies are first resolved inside this IO coroutine, so building them
        // stays off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // An exception ends these steps early, and loading still hands on below.
            runCatching {
                val statsRepo = statsRepositoryLazy.get()
                MainActivity.setStatsRepository(statsRepo)
                val statsEntity = statsRepo.getStats()

                // 随机分配分组并保存
                var group = statsRepo.getExtra("group")
                if (group == null) {
                    // Picks one of the two names with a generator seeded by the current time.
                    // Storing the name means later launches find it and keep the same group.
                    group = arrayOf("default", "extra").random(Random(System.currentTimeMillis()))
                    statsRepo.setExtra("group", group)
                }
                if (group == "extra") {
                    // The token is fetched only when the permission check returns true: on an
                    // early launch where the permission is granted, not needed, or accepted in the
                    // dialog.
                    if (requestNotificationPermission(statsEntity)) {
                        fetchFcmToken()
                    }
                }

                initializeAds()
                // If an earlier step throws, this stays false and navigation goes to the
                // how-to-play screen.
                privacyPolicyAccepted = statsEntity.privacyPolicyAccepted
                settingsRepositoryLazy.get().load()
                // Calling get() forces the sound manager to be created here on the IO thread
                // rather than later on the main thread.
                soundManagerLazy.get()
            }

            // 完成并跳转
            withContext(Dispatchers.Main) {
                if (isAdded) {
                    val actionId =
                        if (privacyPolicyAccepted) R.id.action_loading_to_menu
                        else R.id.action_loading_to_how_to_play
                    findNavController().navigate(actionId)
                } else {
                    // onResume reads this flag and performs the same choice of destination later.
                    pendingNavigate = true
                }
            }
        }
    }

    private suspend fun initializeAds() {
        UnityAds.initialize(
            ClientProperties.getApplicationContext(),
            "YOUR_UNITY_GAME_ID",
            false,
            AdsInitializationListener()
        )
    }

    /**
     * launchCount 小于 2 时才处理通知权限，否则返回 false。
     * 未授予权限时向系统请求，并返回用户的选择；其他情况返回 true。
     */
    private suspend fun requestNotificationPermission(statsEntity: StatsEntity): Boolean {

        // For example, launchNumber 0 or 1 goes on to the checks below, while 2 or more returns
        // false, so no token is fetched.
        if (statsEntity.launchNumber >= 2) return false

        // Below Android 13, POST_NOTIFICATIONS is not a runtime permission, so no dialog is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) return true
        permissionDeferred = CompletableDeferred()
        // The launcher is started on the main thread. This coroutine then suspends on await until
        // onPermissionResult completes the deferred with the user's choice.
        withContext(Dispatchers.Main) { permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
        return permissionDeferred.await()
    }

    /** 获取并本地保存 FCM 令牌。 */
    private suspend fun fetchFcmToken() {
        val repo = statsRepositoryLazy.get()
        if (repo.getExtra("fcm_token") != null) return  // 已有令牌，跳过
        // Turns the Task callback into a suspending call. A failed task resumes with null, so
        // nothing is stored and the next run tries again.
        val token = suspendCoroutine<String?> { cont ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    cont.resume(null)
                } else {
                    cont.resume(task.result)
                }
            }
        }
        token?.let { repo.setExtra("fcm_token", it) }
    }

    /** 将权限请求结果交给正在等待的请求。 */
    private fun onPermissionResult(granted: Boolean) {
        // complete returns false and changes nothing if the deferred was already completed.
        permissionDeferred.complete(granted)
    }
}
