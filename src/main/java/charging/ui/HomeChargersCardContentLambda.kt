@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package charging.ui

import app.listitem.ListItemStandardData
import app.listitem.SettingItem
import androidx.camera.camera2.internal.Y_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargerTab
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import app.reflect.LoadImagePlaceholder

public class HomeChargersCardContentLambda public constructor(public val tab: FleetChargerTab.HomeChargersTab) : Function3<ColumnScope, Composer, Int, Unit> {
    public override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // While loading, one fixed-size placeholder row replaces the whole list: a 36dp icon,
            // then a 100x16dp and a 56x12dp bar, in a row at least 72dp tall.
            if (tab.isLoading) {
                composer.startReplaceableGroup(480774286)
                val modifier = Modifier.fillMaxWidth().heightIn(min = 72.dp)
                val rowModifier = modifier.background(FordTheme.getColors(composer).background)
                composer.startReplaceableGroup(693286680)
                val arrangement = Arrangement
                val rowPolicy = androidx.compose.animation.b.l(Alignment.Companion, arrangement.Start, composer, 0, -1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowConstructor = ComposeUiNode.Constructor
                val rowContent = materializerOf(rowModifier)
                // Nodes can only be emitted through an applier; invalidApplier() is called when
                // the composer has none.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A new node is created only while inserting. On recomposition the existing node
                // is reused.
                if (composer.inserting) {
                    composer.createNode(rowConstructor)
                } else {
                    composer.useNode()
                }
                val setRowKeyHash = Y_2.y(ComposeUiNode.Companion, composer, rowPolicy, composer, rowLocalMap)
                // The Y_2.A step reruns only for a new node or when the remembered value differs
                // from rowKeyHash, so an unchanged row is not updated again.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    Y_2.A(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                }
                Y_2.B(0, rowContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                // corner rounds all three placeholders. spacing is both the icon's padding and the
                // title bar's height and top padding.
                val corner = 4f
                val iconShape = RoundedCornerShape(corner.dp)
                val spacing = 16f
                LoadImagePlaceholder(Modifier.padding(spacing.dp).size(36.dp), iconShape, composer, 6, 0)
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = androidx.compose.animation.b.m(Alignment.Companion, arrangement.Top, composer, 0, -1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnConstructor = ComposeUiNode.Constructor
                val columnContent = materializerOf(Modifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val setColumnKeyHash = Y_2.y(ComposeUiNode.Companion, composer, columnPolicy, composer, columnLocalMap)
                // Same rule as for the row: the step reruns only when inserting or when
                // columnKeyHash differs from the remembered value.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    Y_2.A(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                }
                Y_2.B(0, columnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                val titleShape = RoundedCornerShape(corner.dp)
                LoadImagePlaceholder(Modifier.padding(top = spacing.dp).size(100.dp, spacing.dp), titleShape, composer, 6, 0)
                val subtitleShape = RoundedCornerShape(corner.dp)
                LoadImagePlaceholder(Modifier.padding(top = 8.dp).size(56.dp, 12.dp), subtitleShape, composer, 6, 0)
                // Seven group ends and two node ends close, innermost first, everything opened in
                // the loading branch. Any start added or removed above needs its matching end
                // here, or the group structure no longer balances.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            } else {
                // The two branches use different group keys, so switching between loading and
                // loaded replaces the content instead of reusing it.
                composer.startReplaceableGroup(481875716)
                // index != lastIndex is false only for the last item, and a single item counts as
                // the last. An empty list emits nothing.
                tab.fleetHomeChargers.forEachIndexed { index, item ->
                    val listItemStandardData = ListItemStandardData(item.uiType.headlineText, false, stringResource(item.uiType.supportingTextRes, composer, 0), null, item.uiType.iconRes, CylaTiaDetailsCard.getStatusColor(item.uiType, composer), false, null, index != tab.fleetHomeChargers.lastIndex, null, null, null, null, null, false, false, 130762)
                    SettingItem(listItemStandardData, null, composer, 0, 2)
                }
                composer.endReplaceableGroup()
            }
        }
    }
}
