package com.draveria.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import com.draveria.mobile.utilities.AppConfig
import com.draveria.mobile.views.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer
import java.io.File

/**
 * The README's start command (not part of the test suite: surefire runs it only by name). It
 * launches the manifest's launcher under Robolectric with the replacement shop server running,
 * follows the app to its first real screen, prints it and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        AppConfig.BASE_URL = "http://localhost:" + ShopServer.start(0).port()
        var activity = AppDriver.launch()
        while (activity is SplashActivity) activity = AppDriver.next()
        AppDriver.idleUntil(2) { false }
        val root = activity.window.decorView
        println("Screen reached: " + activity.javaClass.name)
        AppDriver.texts(root).forEach { println("  " + it) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: " + png.absolutePath)
        ShopServer.stop()
    }
}
