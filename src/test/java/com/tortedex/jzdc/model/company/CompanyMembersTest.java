/*
 * Tests the company screens against the server, signed in as the administrator or, in one test, an
 * ordinary member. The company screen holds a departments tab and a contacts tab in a view pager.
 * Tests go from a department row to its detail and from a member row to the member's detail, then
 * move, call, remove and add members. Helpers find rows by adapter position, switch tabs and pick
 * from a spinner's popup. The checks cover both the screens and the server's departments, staff
 * and accounts, including the refusals for blank or duplicate input and the rights a
 * non-administrator lacks.
 */
package com.tortedex.jzdc.model.company;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.Memeber;
import com.tortedex.jzdc.model.adddepartment.AddDepartmentActivity;
import com.tortedex.jzdc.model.addmember.AddMemberAcitivty;
import com.tortedex.jzdc.model.addmembertel.AddMemberTelActivity;
import com.tortedex.jzdc.model.departdetail.DepartDetailActivity;
import com.tortedex.jzdc.model.memberdetail.MemberDetailActivity;
import com.tortedex.jzdc.model.membersuccess.MemberSuccessActivity;
import com.tortedex.jzdc.model.modifymember.ModifyMemberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import backend.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Company members: departments, a department's members, a member, adding members, contacts. */
public class CompanyMembersTest extends AppTestCase {

    /** The child view with this id in row i of the list. */
    private static View row(View list, int i, int id) {
        // Throws NullPointerException if row i is not laid out, because the view holder is then
        // null.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /** The view of the company screen's tab i (0 departments, 1 contacts). */
    private View page(CompanyActivity company, int i) {
        ((ViewPager) company.findViewById(R.id.vp_company)).setCurrentItem(i);
        settle();
        // Assumes the fragment manager lists the tab fragments in tab order, so index i is tab i.
        return company.getSupportFragmentManager().getFragments().get(i).getView();
    }

    private DepartDetailActivity department(int i) {
        CompanyActivity company = start(CompanyActivity.class);
        // Reaching a department goes through the company screen, and the detail screen is the next
        // started activity.
        click(row(company.findViewById(R.id.rly_department), i, R.id.lly_root));
        return next(DepartDetailActivity.class);
    }

    private MemberDetailActivity financeMember() {
        DepartDetailActivity finance = department(1);
        click(row(finance.findViewById(R.id.rly_detail), 0, R.id.lly_root));
        return next(MemberDetailActivity.class);
    }

    @Test
    public void departmentsShowTheirMemberCountsAndADepartmentIsAdded() {
        signIn("13800000001");
        // Built with a controller so the screen can be paused and resumed later, which makes it
        // reload.
        ActivityController<CompanyActivity> controller = Robolectric.buildActivity(CompanyActivity.class).setup();
        settle();
        CompanyActivity company = controller.get();
        View list = company.findViewById(R.id.rly_department);
        assertEquals("采购部", ((TextView) row(list, 0, R.id.tv_organizationName)).getText().toString());
        // The count text has two spaces before the parenthesis.
        assertEquals("成员  (1)", ((TextView) row(list, 1, R.id.tv_total)).getText().toString());

        click(page(company, 0).findViewById(R.id.tv_add));
        AddDepartmentActivity add = next(AddDepartmentActivity.class);
        type(add, R.id.et_departname, "销售部");
        click(add, R.id.tv_add);
        waitFor(add::isFinishing);
        // The new department is appended after the two existing ones, at index 2.
        assertEquals("销售部", server.company.departments.get(2).organizationName);

        // With the server's departments cleared, resuming reloads an empty list. An adapter count
        // of 0 shows that the old rows were not kept.
        server.company.departments.clear();
        controller.pause().resume();
        settle();
        assertEquals(0, ((RecyclerView) list).getAdapter().getItemCount());
    }

    @Test
    public void aDepartmentListsItsMembersAndIsRenamed() {
        signIn("13800000001");
        DepartDetailActivity detail = department(0);
        assertEquals("采购部", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The count text ends with a trailing space.
        assertEquals("部门成员 (1) ", ((TextView) detail.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("buyer01", ((TextView) row(detail.findViewById(R.id.rly_detail), 0, R.id.tv_membername)).getText().toString());

        click(detail, R.id.tv_right_btn);
        Dialog rename = dialog();
        ((EditText) rename.findViewById(R.id.et_input)).setText("集中采购部");
        click(rename.findViewById(R.id.tv_confirm));
        assertEquals("集中采购部", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The rename updates both the title and the server's record.
        assertEquals("集中采购部", server.company.departments.get(0).organizationName);
    }

    @Test
    public void aMemberIsShownCalledAfterTheDialogAndMovedToAnotherDepartment() {
        signIn("13800000001");
        MemberDetailActivity member = financeMember();
        assertEquals("财务部", ((TextView) member.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("member02", ((TextView) member.findViewById(R.id.tv_membername)).getText().toString());

        click(member, R.id.tv_phone);
        // Tapping the phone only opens a confirm dialog, so no call intent is started until
        // confirm is tapped.
        assertNull(nextIntent());
        click(dialog().findViewById(R.id.tv_confirm));
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call uses ACTION_CALL with a tel: URI holding the member's phone.
        assertEquals("tel:13800000002", call.getDataString());

        click(member, R.id.tv_membername);
        ModifyMemberActivity modify = next(ModifyMemberActivity.class);
        View spinner = modify.findViewById(R.id.spinner);
        // The spinner starts on the member's current department.
        assertEquals("财务部", ((TextView) spinner).getText().toString());
        // Item 0 is the first department, which has id 1 on the server.
        pick(spinner, 0);
        type(modify, R.id.et_remark, "兼管报销");
        click(modify, R.id.tv_confirm);
        waitFor(modify::isFinishing);
        assertEquals("1", server.company.staff.get(1).organizationId);
        assertEquals("兼管报销", server.company.staff.get(1).remarks);

        // The department list now comes back empty, so saving keeps the member's old department id
        // 2 and changes only the remark.
        server.route("api/Company/getOrganization", request -> java.util.List.of());
        // Reopened with the same intent, so it edits the same member.
        modify = start(ModifyMemberActivity.class, modify.getIntent());
        type(modify, R.id.et_remark, "只改备注");
        click(modify, R.id.tv_confirm);
        waitFor(modify::isFinishing);
        assertEquals(Arrays.asList("2", "只改备注"),
                Arrays.asList(server.company.staff.get(1).organizationId, server.company.staff.get(1).remarks));
    }

    @Test
    public void aRemovedMemberLeavesTheCompany() {
        signIn("13800000001");
        MemberDetailActivity member = financeMember();
        click(member, R.id.tv_right_btn);
        View confirm = dialog().findViewById(R.id.tv_confirm);
        // The confirm button stays disabled during a countdown. waitFor lets the countdown finish.
        assertFalse("the countdown holds the button", confirm.isEnabled());
        waitFor(confirm::isEnabled);
        click(confirm);
        waitFor(member::isFinishing);
        // Removing a member sets the account's company id to 0.
        assertEquals(0, server.accounts.byPhone("13800000002").companyId);
    }

    @Test
    public void aPhoneWithAnAccountJoinsAndEndsOnTheSuccessScreen() {
        signIn("13800000001");
        click(department(1), R.id.tv_add);
        AddMemberTelActivity tel = next(AddMemberTelActivity.class);
        // When opened from a department, the department is already known, so its spinner is
        // hidden.
        assertEquals(View.GONE, tel.findViewById(R.id.lly_spinner).getVisibility());
        type(tel, R.id.et_phone, "13800000003");
        // A phone that already has an account skips the account form, joins at once and ends on
        // the success screen.
        click(tel, R.id.tv_next);
        waitFor(tel::isFinishing);
        MemberSuccessActivity done = next(MemberSuccessActivity.class);
        assertEquals("newuser03（13800000003）已加入财务部", ((TextView) done.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(1, server.accounts.byPhone("13800000003").companyId);
    }

    @Test
    public void aNewPhoneFromTheContactsTabGetsAnAccountWithMatchingPasswords() {
        signIn("13800000001");
        click(page(start(CompanyActivity.class), 1).findViewById(R.id.tv_add));
        AddMemberTelActivity tel = next(AddMemberTelActivity.class);
        // When opened from the contacts tab, the spinner starts on the first department.
        assertEquals("采购部", ((TextView) tel.findViewById(R.id.spinner)).getText().toString());
        type(tel, R.id.et_phone, "13900000009");
        // A phone with no account leads to the account form instead of joining at once.
        click(tel, R.id.tv_next);
        AddMemberAcitivty add = next(AddMemberAcitivty.class);
        type(add, R.id.et_name, "buyer09");
        type(add, R.id.et_pass, "abc123");
        // Passwords that differ are refused locally, and the screen stays open.
        type(add, R.id.et_confirmpass, "abc124");
        click(add, R.id.tv_next);
        assertEquals("两次密码输入不一致", toast());
        assertFalse(add.isFinishing());

        type(add, R.id.et_confirmpass, "abc123");
        click(add, R.id.tv_next);
        waitFor(add::isFinishing);
        Accounts.User added = server.accounts.byPhone("13900000009");
        assertEquals("abc123", added.password);
        // The new account gets role 2 and joins the department the spinner showed, which has id 1.
        assertEquals(2, added.roleId);
        assertEquals("1", server.company.staff.get(2).organizationId);
    }

    @Test
    public void contactsAreGroupedByDepartmentSearchedAndOpenAMember() {
        signIn("13800000001");
        View contacts = page(start(CompanyActivity.class), 1);
        View list = contacts.findViewById(R.id.rly_addressbook);
        // The list's texts run as a department header followed by each member's name and phone, in
        // department order.
        assertEquals(Arrays.asList("采购部", "buyer01", "13800000001", "财务部", "member02", "13800000002"), texts(list));

        ((EditText) contacts.findViewById(R.id.et_serach)).setText("member");
        click(contacts.findViewById(R.id.tv_serach));
        // The search keeps only the matching members and the header of their department.
        assertEquals(Arrays.asList("财务部", "member02", "13800000002"), texts(list));
        click(row(list, 0, R.id.lly_root));
        // The member row passes its staff record to the detail screen as the object extra.
        assertEquals("2", ((Memeber.StaffList) next(MemberDetailActivity.class).getIntent().getSerializableExtra("object")).getStaffId());
    }

    @Test
    public void onlyTheAdministratorAddsEditsAndRemoves() {
        signIn("13800000002");
        CompanyActivity company = start(CompanyActivity.class);
        // An ordinary member has no add button on either tab and no remove button on a member.
        // Tapping the name opens nothing, and a department shows no add or rename button.
        assertEquals(View.GONE, page(company, 0).findViewById(R.id.tv_add).getVisibility());
        assertEquals(View.GONE, page(company, 1).findViewById(R.id.tv_add).getVisibility());
        MemberDetailActivity member = financeMember();
        assertEquals(View.GONE, member.findViewById(R.id.tv_right_btn).getVisibility());
        click(member, R.id.tv_membername);
        assertNull(nextIntent());
        DepartDetailActivity detail = department(1);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_add).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_right_btn).getVisibility());
    }

    @Test
    public void aBlankDepartmentNameIsRefusedAndTheServersRefusalShown() {
        signIn("13800000001");
        AddDepartmentActivity add = start(AddDepartmentActivity.class);
        // A blank name after trimming is refused by the app without a request.
        type(add, R.id.et_departname, "  ");
        click(add, R.id.tv_add);
        assertEquals("部门名称不能为空", toast());
        type(add, R.id.et_departname, "财务部");
        click(add, R.id.tv_add);
        TextView tip = add.findViewById(R.id.tv_tip);
        // The server refuses a duplicate name. Its message appears in tv_tip and the screen stays
        // open.
        waitFor(() -> "部门名称已存在".equals(tip.getText().toString()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void addingAMemberNeedsAPhoneADepartmentAndEveryAccountField() {
        signIn("13800000001");
        // With no departments on the server, the spinner has nothing to choose.
        server.company.departments.clear();
        AddMemberTelActivity tel = start(AddMemberTelActivity.class);
        // An empty phone is refused first. A valid phone with no department is refused next.
        click(tel, R.id.tv_next);
        assertEquals("请输入正确的手机号", toast());
        type(tel, R.id.et_phone, "13900000009");
        click(tel, R.id.tv_next);
        assertEquals("请选择所属部门", toast());

        // Started directly with a department id and phone extras, so the account form runs on its
        // own.
        AddMemberAcitivty add = start(AddMemberAcitivty.class, new Intent(app, AddMemberAcitivty.class)
                .putExtra("id", "1").putExtra("phone", "13900000009"));
        type(add, R.id.et_name, "buyer09");
        type(add, R.id.et_pass, "abc123");
        // The confirmation password is left empty, so the form is refused and no account is
        // created.
        click(add, R.id.tv_next);
        assertEquals("请把信息填写完整", toast());
        assertNull(server.accounts.byPhone("13900000009"));
    }

    /** Opens the spinner's drop-down and taps item i. */
    private void pick(View spinner, int i) {
        click(spinner);
        // Robolectric keeps the latest ListPopupWindow shown, which is the drop-down the click
        // just opened.
        android.widget.ListPopupWindow popup = org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow();
        android.widget.ListView items = popup.getListView();
        // Passes i as both position and id, as a tap on row i would.
        items.performItemClick(items.getChildAt(i), i, i);
        settle();
    }
}
