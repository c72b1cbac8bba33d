/*
 * Robolectric tests for the data binding mapper. Inflating two dialog layouts must give their
 * binding classes, with root tags naming the layout. The mapper must reject a root whose tag
 * belongs to another layout, reject an untagged view, and return null for a layout id or a view
 * array it does not bind.
 */
package com.pelteto.appclone;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.appcloner.gt.R;
import com.pelteto.appclone.databinding.DurationDialogBinding;
import com.pelteto.appclone.databinding.SocksProxyDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesLayoutsIntoTheirBindings() {
        LayoutInflater inflater = LayoutInflater.from(context);
        DurationDialogBinding duration = DataBindingUtil.inflate(inflater, R.layout.duration_dialog, null, false);
        SocksProxyDialogBinding proxy = DataBindingUtil.inflate(inflater, R.layout.socks_proxy_dialog, null, false);
        // Each root's tag is "layout/" plus the layout name plus "_0", and the mapper compares
        // this tag with the requested layout.
        assertEquals("layout/duration_dialog_0", duration.getRoot().getTag());
        assertEquals("layout/socks_proxy_dialog_0", proxy.getRoot().getTag());
        // Binding an already inflated root again must give the same binding type.
        assertTrue(DataBindingUtil.bind(proxy.getRoot()) instanceof SocksProxyDialogBinding);
    }

    @Test
    public void refusesWrongTagsAndIgnoresForeignLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = LayoutInflater.from(context).inflate(R.layout.duration_dialog, null, false);
        try {
            mapper.getDataBinder(null, root, R.layout.socks_proxy_dialog);
            fail();
        } catch (IllegalArgumentException e) {
            // Tag and layout id must agree: a duration_dialog root requested as socks_proxy_dialog
            // throws IllegalArgumentException with both names in the message.
            assertEquals("The tag for socks_proxy_dialog is invalid. Received: layout/duration_dialog_0", e.getMessage());
        }
        try {
            mapper.getDataBinder(null, new LinearLayout(context), R.layout.duration_dialog);
            fail();
        } catch (RuntimeException e) {
            // A view with no tag fails before any layout lookup.
            assertEquals("view must have a tag", e.getMessage());
        }
        // This layout id and the multiple-view overload return null instead of throwing.
        assertNull(mapper.getDataBinder(null, root, R.layout.layout00a5));
        assertNull(mapper.getDataBinder(null, new View[]{root}, R.layout.duration_dialog));
    }
}
