package testsupport

import contentserver.ContentServer
import java.io.File

/** Starts the content server stand-in once per JVM and points the SDK's setting at it. */
object TestServer {
    const val SETTING = "shortplay.server"

    fun url(): String = synchronized(System::class.java) {
        System.getProperty(SETTING) ?: ContentServer(File("stubs/contentserver/dramas.json")).url
            .also { System.setProperty(SETTING, it) }
    }
}
