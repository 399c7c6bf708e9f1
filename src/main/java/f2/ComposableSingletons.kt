/*
 * Holds fixed composable lambdas for the top bar, built once as object fields. Java callers read
 * them as static fields through @JvmField.
 */
package f2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvitor.wozainaar.R

/** The main screen's top bar title. */
object ContentDefaults {
    /**
     * Resolves the app name resource every time it is composed.
     */
    @JvmField
    val titleContent: @Composable () -> Unit = { Text(stringResource(R.string.app_name)) }
}

/** The log screen's top bar title and back icon, and the icon of the action that opens the log. */
object ComposableSingletons {
    @JvmField
    val titleContent: @Composable () -> Unit = { Text(stringResource(R.string.log_title)) }

    /**
     * The back icon for the log view's navigation slot.
     */
    @JvmField
    val iconContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

    /**
     * Its content description reuses the log title, so the icon is announced with the same words
     * as the log screen's title.
     */
    @JvmField
    val logIconContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.List, contentDescription = stringResource(R.string.log_title))
    }
}
