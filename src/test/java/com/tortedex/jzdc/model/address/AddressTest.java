/*
 * Drives the delivery-address screens against the server fixture and checks both the screens and
 * the stored addresses. The list screen is kept in a controller field so a test can cycle it from
 * pause back to resume, as happens when the add screen closes. Helpers fill the form, turn the
 * three area wheels and tap tags by position. The tests add, edit, set as default, delete and pick
 * addresses, and they check the tag rules and a failing tag removal.
 */
package com.tortedex.jzdc.model.address;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlato.common.widget.wheel.WheelView;
import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.ReceiveAddress;
import com.tortedex.jzdc.model.addaddress.AddAddressActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.Addresses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses: list, add with area wheels and tags, edit, default, delete, pick one. */
public class AddressTest extends AppTestCase {
    /**
     * Set by openList. backToList and rowView both read it, so openList has to run first.
     */
    private ActivityController<AddressActivity> list;

    private AddressActivity openList() {
        // The tests read this account's addresses from the server as server.addresses.of(1).
        signIn("13800000001");
        list = Robolectric.buildActivity(AddressActivity.class).setup();
        // Lets the list's request finish and its rows bind before any test looks them up.
        settle();
        return list.get();
    }

    /** Back on the list from another screen, as Android brings it back. */
    private void backToList() {
        // Replays the lifecycle calls Android makes when the list returns to the front, so
        // whatever the list does on restart or resume runs here.
        list.pause().stop().restart().start().resume();
        settle();
    }

    private View rowView(int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // throws NullPointerException for an off-screen position.
        return ((RecyclerView) list.get().findViewById(R.id.rly_address)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void fill(AddAddressActivity add, String name, String phone, String detail) {
        ((EditText) add.findViewById(R.id.et_receivername)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_detail_address)).setText(detail);
    }

    /** Picks province, city and district on the area wheels by their positions and confirms. */
    private void pickArea(AddAddressActivity add, int province, int city, int district) {
        click(add, R.id.tv_area);
        Dialog wheels = dialog();
        ((WheelView) wheels.findViewById(R.id.wheelcity_country)).setCurrentItem(province);
        // Settling after each wheel lets the next wheel refill for the chosen parent before its
        // position is set. For example, (1, 1, 1) picks the second province, that province's
        // second city and that city's second district.
        settle();
        ((WheelView) wheels.findViewById(R.id.wheelcity_city)).setCurrentItem(city);
        settle();
        ((WheelView) wheels.findViewById(R.id.wheelcity_ccity)).setCurrentItem(district);
        click(wheels.findViewById(R.id.tv_confirm));
    }

    /** Turns the province wheel and cancels the wheels, so the confirmed area stays. */
    private void turnProvinceAndCancel(AddAddressActivity add, int province) {
        click(add, R.id.tv_area);
        Dialog wheels = dialog();
        ((WheelView) wheels.findViewById(R.id.wheelcity_country)).setCurrentItem(province);
        settle();
        // Cancelling must leave the area text as it was last confirmed. The edit test relies on
        // this to keep the saved area id.
        click(wheels.findViewById(R.id.tv_cancel));
    }

    private static View tag(AddAddressActivity add, int position) {
        // Indexes the flow layout's children, so position 2 is the third tag shown.
        return ((TagFlowLayout) add.findViewById(R.id.flowlayout)).getChildAt(position);
    }

    @Test
    public void addAnAddressMakeItDefaultAndPickItForTheOrder() {
        AddressActivity addresses = openList();
        // subList(0, 4) keeps the row's first four texts: name, phone, tag, and the area joined by
        // " - " with two spaces before the street.
        assertEquals(List.of("张伟", "13800000001", "公司", "广东省 - 广州市 - 天河区  科韵路16号3栋"),
                texts(rowView(0, R.id.ly_root)).subList(0, 4));

        click(addresses, R.id.tv_add);
        AddAddressActivity add = next(AddAddressActivity.class);
        fill(add, "李娜", "13900000002", "文三路88号");
        pickArea(add, 1, 1, 1);
        assertEquals("浙江省 - 杭州市 - 西湖区", ((android.widget.TextView) add.findViewById(R.id.tv_area)).getText().toString());
        // Turning the province wheel to 0 and then cancelling must not change the area confirmed
        // just above.
        turnProvinceAndCancel(add, 0);
        click(tag(add, 2));
        click(add, R.id.tv_save);
        assertTrue(add.isFinishing());
        backToList();

        // The new address is the second row. Making it the default moves it to the first row, as
        // the next assertion shows.
        click(rowView(1, R.id.cb_default));
        assertEquals("设置成功", toast());
        assertEquals("李娜", ((android.widget.TextView) rowView(0, R.id.tv_name)).getText().toString());
        Addresses.Address added = server.addresses.of(1).get(0);
        // The area id sent belongs to the confirmed district, not to the province the cancelled
        // turn passed over.
        assertEquals(List.of(330106, "仓库", true), List.of(added.area_id, added.tag, added.is_default));

        click(rowView(0, R.id.ly_root));
        // Tapping a row returns that address to the caller with result code 2001 and a
        // receiveAddress extra, and closes the list.
        assertEquals(2001, shadowOf(addresses).getResultCode());
        assertEquals("李娜", ((ReceiveAddress) shadowOf(addresses).getResultIntent().getSerializableExtra("receiveAddress")).getName());
        assertTrue(addresses.isFinishing());
    }

    @Test
    public void deletingTheLastAddressLeavesTheEmptyView() {
        AddressActivity addresses = openList();
        click(rowView(0, R.id.tv_delete));
        // The delete button only asks for confirmation. The address is removed when the dialog's
        // confirm is tapped.
        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals("删除成功", toast());
        assertTrue(server.addresses.of(1).isEmpty());
        // Once no addresses are left, the empty view shows and the recycler has no children.
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.rlty_nodata).getVisibility());
        assertEquals(0, ((RecyclerView) addresses.findViewById(R.id.rly_address)).getChildCount());
    }

    @Test
    public void anEditedAddressKeepsItsTagUnlessAnotherIsTapped() {
        openList();
        click(rowView(0, R.id.tv_modify));
        AddAddressActivity edit = next(AddAddressActivity.class);
        ((EditText) edit.findViewById(R.id.et_receivername)).setText("张伟伟");
        // The edit screen opens with the saved tag and area. A cancelled wheel turn keeps both, so
        // only the name changes on the server.
        turnProvinceAndCancel(edit, 1);
        click(edit, R.id.tv_save);
        Addresses.Address a = server.addresses.of(1).get(0);
        assertEquals(List.of("张伟伟", "公司", 440106), List.of(a.name, a.tag, a.area_id));

        // Reopens the edit screen with the record just saved, read back from the server, so the
        // tag tap below starts from the updated data.
        edit = start(AddAddressActivity.class, editIntent(a.id));
        click(tag(edit, 0));
        click(edit, R.id.tv_save);
        assertEquals("家", server.addresses.of(1).get(0).tag);
    }

    private Intent editIntent(int id) {
        // Serialises the server's record and parses it into the app's ReceiveAddress bean, which
        // is sent with the isModify flag.
        ReceiveAddress address = com.tortedex.jzdc.utils.GsonUtils.getInstance().fromJson(
                backend.StandInServer.GSON.toJson(server.addresses.find(server.addresses.of(1), id)), ReceiveAddress.class);
        return new Intent(app, AddAddressActivity.class).putExtra("receiveAddress", address).putExtra("isModify", true);
    }

    @Test
    public void aNewAddressNeedsEveryFieldAndATagAndTagsCanBeAddedAndRemoved() {
        signIn("13800000001");
        AddAddressActivity add = start(AddAddressActivity.class);
        fill(add, "李娜", "13900000002", "文三路88号");
        pickArea(add, 1, 1, 2);
        // The area is set but no tag is chosen, so saving is refused and the server keeps its one
        // address.
        click(add, R.id.tv_save);
        assertEquals("请填写完整信息", toast());
        assertEquals(1, server.addresses.of(1).size());

        // Opens the input for a new tag. Confirming appends the tag after the three existing ones.
        click(add, R.id.tv_addtag);
        ((EditText) add.findViewById(R.id.et_tab)).setText("门店");
        click(add, R.id.tv_confirmtab);
        assertEquals(List.of("家", "公司", "仓库", "门店"), texts(add.findViewById(R.id.flowlayout)));
        // Puts the tags into delete mode, where a tap removes the tag on the server instead of
        // selecting it.
        click(add, R.id.tv_modify);
        click(tag(add, 0));
        assertEquals("删除成功", toast());
        assertEquals(List.of("公司", "仓库", "门店"), texts(add.findViewById(R.id.flowlayout)));
        assertEquals(3, server.addresses.tags.get(1).size());

        // From here on, every removeAddressTag call fails, so the next tap must leave the tags
        // unchanged.
        server.route("api/user/removeAddressTag", call -> {
            throw new backend.StandInServer.Fail("删除失败");
        });
        click(tag(add, 0));
        assertEquals(List.of("公司", "仓库", "门店"), texts(add.findViewById(R.id.flowlayout)));
        // A second tap on tv_modify leaves delete mode, so the following tap selects the first tag
        // for the address being saved.
        click(add, R.id.tv_modify);
        click(tag(add, 0));
        click(add, R.id.tv_save);
        // get(1) is the new address, placed after the one the account already had.
        assertEquals("公司", server.addresses.of(1).get(1).tag);
    }
}
