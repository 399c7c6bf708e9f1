package f2;

import C.q0;
import C.r0_2;

import F.R0_2;
import F.n0_2;

import com.lanvitor.wozainaar.data.LocationPoint;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import y0.E_2;

/**
 * Renders the point at the given index: time on the first line, then coordinates and accuracy on
 * the second.
 */
public final class PointRow extends y2.k_2 implements x2.g_2 {
    public final List points;
    public final ZoneId zone;
    public final DateTimeFormatter formatter;

    public PointRow(List points, ZoneId zone, DateTimeFormatter formatter) {
        super(4);
        this.points = points;
        this.zone = zone;
        this.formatter = formatter;
    }

    @Override
    public final Object c(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        s.c_2 itemScope = (s.c_2) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        F.p_2 composer = (F.p_2) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        int flags;
        // Bits 1-2 come from composer.g(itemScope) and bits 4-5 from composer.e(index), each only
        // when the caller left them unset.
        if ((intValue2 & 6) == 0) {
            flags = (composer.g(itemScope) ? 4 : 2) | intValue2;
        } else {
            flags = intValue2;
        }
        if ((intValue2 & 0x30) == 0) {
            flags |= composer.e(intValue) ? 32 : 16;
        }
        // Mask 0x93 covers bits 0, 1, 4 and 7; the second argument is false only when they read
        // 146 (bits 1, 4 and 7 set). For example, changed 0 with g and e false gives flags 18, so
        // it is true.
        if (composer.K(flags & 1, (flags & 0x93) != 146)) {
            // The index must lie within points; otherwise get throws IndexOutOfBoundsException.
            LocationPoint locationPoint = (LocationPoint) this.points.get(intValue);
            composer.S(-830844504);
            // recordedAt is read as epoch milliseconds and shown in zone using formatter.
            String format = Instant.ofEpochMilli(locationPoint.getRecordedAt()).atZone(this.zone).format(this.formatter);
            Number accuracyMeters = locationPoint.getAccuracyMeters();
            // A null accuracy shows an em dash. Otherwise it is rounded to whole metres, so 4.6
            // gives "±5 m".
            String accuracy = accuracyMeters != null
                    ? String.format("\u00b1%.0f m",
                    Arrays.copyOf(new Object[]{Float.valueOf(accuracyMeters.floatValue())}, 1)) : "\u2014";
            float verticalPadding = 6;
            R.m_2 modifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.b_2.a, 0.0F,
                    verticalPadding, 1);
            q.s_2 columnPolicy = q.r_2.a(q.j_2.c, R.b_2.o, composer, 0);
            int keyHash = composer.P_3;
            n0_2 localMap = composer.m();
            R.m_2 materialized = R.o_2.b(composer, modifier);
            o0.j_2.c.getClass();
            o0.y_2 nodeFactory = o0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.f0();
            }
            F.b_2.q(composer, columnPolicy, o0.i_2.e);
            F.b_2.q(composer, localMap, o0.i_2.d);
            o0.h_2 setKeyHash = o0.i_2.f;
            if (composer.O || !y2.j_2.a(composer.H(), keyHash)) {
                M.c_2.l(keyHash, composer, keyHash, setKeyHash);
            }
            F.b_2.q(composer, materialized, o0.i_2.c);
            R0_2 typographyLocal = r0_2.a;
            C.n0_2.b(format, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((q0) composer.k(typographyLocal)).m, composer, 0,
                    65534);
            // Five decimals per coordinate in the default locale: 52.37 and 4.9 with "±5 m" give
            // "52.37000, 4.90000 · ±5 m".
            String format2 = String.format("%.5f, %.5f \u00b7 %s",
                    Arrays.copyOf(new Object[]{Double.valueOf(locationPoint.getLatitude()),
                    Double.valueOf(locationPoint.getLongitude()), accuracy}, 3));
            E_2 textStyle = ((q0) composer.k(typographyLocal)).l;
            C.n0_2.b(format2, null, ((C.x_2) composer.k(C.z.a)).s, 0L, 0L, 0L, 0, false, 0, 0, textStyle, composer, 0,
                    65530);
            composer.p(true);
            composer.p(false);
        } else {
            composer.N();
        }
        return j2.n_2.a;
    }

}
