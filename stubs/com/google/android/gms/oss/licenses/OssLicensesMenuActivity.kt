// Plain stand-in for the OssLicensesMenuActivity of play-services-oss-licenses, which no registry
// serves: the activity the app starts to show its open-source licences. Only the class is used.
package com.google.android.gms.oss.licenses

import androidx.appcompat.app.AppCompatActivity

/** The open-source licences screen, started by an explicit intent. */
class OssLicensesMenuActivity : AppCompatActivity()
