/*
 * Renders one row of a lazy list of location points: for an item index it draws the point's local
 * time and a line with coordinates and accuracy. The list, zone and formatter are fixed at
 * construction, and the index reads the list directly, so it must be in range. Layout is a column
 * node built in Compose's order of start node, apply setters and end node, inside a replace group.
 */
package f2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.lanvitor.wozainaar.data.LocationPoint;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.Components;

public final class PointRow extends Lambda implements Function4 {
    /**
     * Elements are LocationPoint; get(index) throws IndexOutOfBoundsException for an index outside
     * the list.
     */
    public final List points;
    public final ZoneId zone;
    /**
     * Formats the recorded instant after it is moved into zone; its pattern decides the time text.
     */
    public final DateTimeFormatter formatter;

    public PointRow(List points, ZoneId zone, DateTimeFormatter formatter) {
        super(4);
        this.points = points;
        this.zone = zone;
        this.formatter = formatter;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changedBits = ((Number) changedArg).intValue();
        int flags;
        // Bits 1-2 come from changed(itemScope) and bits 4-5 from changed(index), each only
        // when the caller left them unset.
        if ((changedBits & 6) == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | changedBits;
        } else {
            flags = changedBits;
        }
        if ((changedBits & 0x30) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // Mask 0x93 covers bits 0, 1, 4 and 7; the first test is false only when they read 146
        // (bits 1, 4 and 7 set). For example, changedBits 0 with both changed() false gives flags 18,
        // so it is true; otherwise the row runs unless the composer is skipping.
        if ((flags & 0x93) != 146 || !composer.getSkipping()) {
            LocationPoint locationPoint = (LocationPoint) this.points.get(index);
            composer.startReplaceGroup(-830844504);
            // recordedAt is read as epoch milliseconds and shifted into zone before formatting, so
            // the same point shows a different clock time in a different zone.
            String time = Instant.ofEpochMilli(locationPoint.getRecordedAt()).atZone(this.zone).format(this.formatter);
            Number accuracyMeters = locationPoint.getAccuracyMeters();
            // Accuracy is rounded to whole meters after a plus-minus sign, so 12.6 gives "±13 m";
            // a null accuracy shows an em dash.
            String accuracy = accuracyMeters != null
                    ? String.format("\u00b1%.0f m",
                    Arrays.copyOf(new Object[]{Float.valueOf(accuracyMeters.floatValue())}, 1)) : "\u2014";
            // Each row gets 6 units of vertical padding and no horizontal padding.
            float verticalPadding = 6;
            Modifier modifier = Components.paddingHV(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F,
                    verticalPadding);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the row's column node; endNode() below closes it before the replace group
            // ends.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Same apply-on-change pattern: each setter runs on insertion or when the remembered
            // value differs.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnPolicy)) {
                composer.updateRememberedValue(columnPolicy);
                composer.apply(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), localMap)) {
                composer.updateRememberedValue(localMap);
                composer.apply(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            }
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(Integer.valueOf(keyHash));
                composer.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), materialized)) {
                composer.updateRememberedValue(materialized);
                composer.apply(materialized, ComposeUiNode.Companion.getSetModifier());
            }
            // Read once and consumed twice: labelLarge for the time, bodySmall for the
            // coordinates.
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            Components.BridgeText(time, Modifier.Companion, ((Typography) composer.consume(typographyLocal)).getLabelLarge(), composer,
                    0);
            // Default-locale formatting with five decimals; for example, latitude 52.1234567 gives
            // 52.12346. Locales with a comma decimal separator put commas in the digits while the
            // ", " between the values stays.
            String coordinates = String.format("%.5f, %.5f \u00b7 %s",
                    Arrays.copyOf(new Object[]{Double.valueOf(locationPoint.getLatitude()),
                    Double.valueOf(locationPoint.getLongitude()), accuracy}, 3));
            TextStyle textStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
            Components.BridgeTextColored(coordinates, Modifier.Companion, Components.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), textStyle, composer,
                    0);
            // Order matters: the node ends before the replace group opened above it.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            // On the skipping path nothing in the group is read, including points.get(index).
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
