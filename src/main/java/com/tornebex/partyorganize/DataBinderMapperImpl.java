/*
 * Builds data-binding objects for this module's layouts. A layout id passes through layoutIdIndex
 * to a small index from 1 to 50, and getDataBinder switches on that index, checks the root view's
 * tag against the one tag string that index expects, and constructs the matching binding class.
 * getLayoutId goes the other way, turning a tag string into a layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a small variable id into its name through
 * InnerBrLookup. All three tables are static, filled once by static initializers and shared by
 * every instance, and collectDependencies returns three further mapper instances.
 */
package com.tornebex.partyorganize;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.databinding.ActivityAboutUsBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityChatGroupAllBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityChatInfoSettingBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityCommonWebviewBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityContactsListBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityConversationBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityConversationListBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityDoubleJunctionBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityFirstSecretaryBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityGuideBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityLoginBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityMainBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityOnjobPartyMembersBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityPartyMemberHomeBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityPersonalDataBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityRegisterBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityRegisterCompanyBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityRegisterPartMemberBindingImpl;
import com.tornebex.partyorganize.databinding.ActivitySignInDoubleJunctionBindingImpl;
import com.tornebex.partyorganize.databinding.ActivitySignInOnjobPartymemberBindingImpl;
import com.tornebex.partyorganize.databinding.ActivitySignInV2BindingImpl;
import com.tornebex.partyorganize.databinding.ActivityTestBindingImpl;
import com.tornebex.partyorganize.databinding.ActivityWelcomeBindingImpl;
import com.tornebex.partyorganize.databinding.FragmentActivityRecordBindingImpl;
import com.tornebex.partyorganize.databinding.FragmentDemoBindingImpl;
import com.tornebex.partyorganize.databinding.FragmentIndexBindingImpl;
import com.tornebex.partyorganize.databinding.FragmentIndexV1BindingImpl;
import com.tornebex.partyorganize.databinding.FragmentMineBindingImpl;
import com.tornebex.partyorganize.databinding.FragmentWalkIntoVillageBindingImpl;
import com.tornebex.partyorganize.databinding.FragmentWalkIntoVillageV1BindingImpl;
import com.tornebex.partyorganize.databinding.ItemActivityDynamicBindingImpl;
import com.tornebex.partyorganize.databinding.ItemActivityDynamicNewBindingImpl;
import com.tornebex.partyorganize.databinding.ItemActivityRecordBindingImpl;
import com.tornebex.partyorganize.databinding.ItemChatGroupAllBindingImpl;
import com.tornebex.partyorganize.databinding.ItemCommunityActivitiesBindingImpl;
import com.tornebex.partyorganize.databinding.ItemDoubleJunctionBindingImpl;
import com.tornebex.partyorganize.databinding.ItemDoubleSectionDoubleBindingImpl;
import com.tornebex.partyorganize.databinding.ItemDynamicInfoBindingImpl;
import com.tornebex.partyorganize.databinding.ItemFeedbackBindingImpl;
import com.tornebex.partyorganize.databinding.ItemFirstSecretaryBindingImpl;
import com.tornebex.partyorganize.databinding.ItemIndexDynamicInfoNewBindingImpl;
import com.tornebex.partyorganize.databinding.ItemIndexPolicyAdvocacyNewBindingImpl;
import com.tornebex.partyorganize.databinding.ItemOnjobPartyMembersBindingImpl;
import com.tornebex.partyorganize.databinding.ItemOrganizationLifeBindingImpl;
import com.tornebex.partyorganize.databinding.ItemPolicypropagandaBindingImpl;
import com.tornebex.partyorganize.databinding.ItemPolicypropagandaNewBindingImpl;
import com.tornebex.partyorganize.databinding.ItemStudyDataBindingImpl;
import com.tornebex.partyorganize.databinding.ItemTrinityBindingImpl;
import com.tornebex.partyorganize.databinding.TestDataBasicBindingImpl;
import com.tornebex.partyorganize.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps three tables in step: each index in layoutIdIndex needs a switch case in the single-view
 * getDataBinder whose tag string also appears as a key in InnerLayoutIdLookup, so a new layout has
 * to be added in all three places or its lookups fall through to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout resource id to the local index used by getDataBinder
  public static final SparseIntArray layoutIdIndex;
  static {
    // The capacity of 50 matches the 50 entries put below, so the array is sized for all of them
    // when it is created.
    layoutIdIndex = new SparseIntArray(50);
    // Indices run 1 to 50 with no gaps, and none is 0, because getDataBinder reads 0 as "not one
    // of this module's layouts".
    layoutIdIndex.put(2131492892, 1);
    layoutIdIndex.put(2131492893, 2);
    layoutIdIndex.put(2131492894, 3);
    layoutIdIndex.put(2131492895, 4);
    layoutIdIndex.put(2131492896, 5);
    layoutIdIndex.put(2131492897, 6);
    layoutIdIndex.put(2131492898, 7);
    layoutIdIndex.put(2131492899, 8);
    layoutIdIndex.put(2131492900, 9);
    layoutIdIndex.put(2131492901, 10);
    layoutIdIndex.put(2131492902, 11);
    layoutIdIndex.put(2131492903, 12);
    layoutIdIndex.put(2131492904, 13);
    layoutIdIndex.put(2131492905, 14);
    layoutIdIndex.put(2131492906, 15);
    layoutIdIndex.put(2131492907, 16);
    layoutIdIndex.put(2131492908, 17);
    layoutIdIndex.put(2131492909, 18);
    layoutIdIndex.put(2131492910, 19);
    layoutIdIndex.put(2131492911, 20);
    layoutIdIndex.put(2131492912, 21);
    layoutIdIndex.put(2131492913, 22);
    layoutIdIndex.put(2131492914, 23);
    // The keys jump here and in a few later places, but the index values stay consecutive, so
    // every switch case from 1 to 50 is reachable from exactly one key.
    layoutIdIndex.put(2131492940, 24);
    layoutIdIndex.put(2131492941, 25);
    layoutIdIndex.put(2131492942, 26);
    layoutIdIndex.put(2131492943, 27);
    layoutIdIndex.put(2131492944, 28);
    layoutIdIndex.put(2131492945, 29);
    layoutIdIndex.put(2131492946, 30);
    layoutIdIndex.put(2131492948, 31);
    layoutIdIndex.put(2131492949, 32);
    layoutIdIndex.put(2131492950, 33);
    layoutIdIndex.put(2131492952, 34);
    layoutIdIndex.put(2131492954, 35);
    layoutIdIndex.put(2131492957, 36);
    layoutIdIndex.put(2131492958, 37);
    layoutIdIndex.put(2131492959, 38);
    layoutIdIndex.put(2131492960, 39);
    layoutIdIndex.put(2131492961, 40);
    layoutIdIndex.put(2131492963, 41);
    layoutIdIndex.put(2131492964, 42);
    layoutIdIndex.put(2131492966, 43);
    layoutIdIndex.put(2131492967, 44);
    layoutIdIndex.put(2131492968, 45);
    layoutIdIndex.put(2131492969, 46);
    layoutIdIndex.put(2131492970, 47);
    layoutIdIndex.put(2131492971, 48);
    // The last two keys lie far above the rest; this is harmless because SparseIntArray keeps its
    // keys sorted and finds them by binary search whatever their spacing.
    layoutIdIndex.put(2131493185, 49);
    layoutIdIndex.put(2131493198, 50);
  }

  /**
   * The mappers returned here are returned alongside this one; this method only creates them and
   * does not use them itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 equals the number of mappers added, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jason.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a new binding for a single root view when layoutId is one of the 50 ids in
   * layoutIdIndex, returns null for any other id, and throws when the id is known but the view's
   * tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an unknown layoutId gives 0 here
    // and the method falls through to return null.
    int localizedLayoutId = layoutIdIndex.get(layoutId);
    // Only positive indices reach the tag check, so a view from an unknown layout is never asked
    // for its tag and cannot trigger the exceptions below.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in; the code requires it to be set already and
      // does not set or change it.
      final Object tag = view.getTag();
      // A missing tag is reported with a RuntimeException before the switch, so no case has to
      // deal with null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId 2131492903 maps to index 12, so case 12 runs and needs the tag
      // "layout/activity_main_0"; with that tag an ActivityMainBindingImpl is returned, and with
      // "layout/activity_login_0" the call throws an IllegalArgumentException naming
      // activity_main.
      switch(localizedLayoutId) {
        // The literal comes first in equals, so a tag of another type, such as an Integer, simply
        // fails the match and reaches the IllegalArgumentException instead of causing a
        // ClassCastException.
        case  1: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The view belongs to a known layout id but carries a different tag, so no binding is
          // made; the message includes the received tag to show which layout the view actually
          // came from.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_chat_group_all_0".equals(tag)) {
            return new ActivityChatGroupAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_group_all is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_chat_info_setting_0".equals(tag)) {
            return new ActivityChatInfoSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_info_setting is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_common_webview_0".equals(tag)) {
            return new ActivityCommonWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_webview is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_contacts_list_0".equals(tag)) {
            return new ActivityContactsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacts_list is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_conversation_list_0".equals(tag)) {
            return new ActivityConversationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation_list is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_double_junction_0".equals(tag)) {
            return new ActivityDoubleJunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_double_junction is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_first_secretary_0".equals(tag)) {
            return new ActivityFirstSecretaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_secretary is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Every case follows the same pattern: one exact tag string ending in "_0", one binding
        // constructor taking the component and the view, and an IllegalArgumentException on any
        // other tag.
        case  12: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_onjob_party_members_0".equals(tag)) {
            return new ActivityOnjobPartyMembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onjob_party_members is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_party_member_home_0".equals(tag)) {
            return new ActivityPartyMemberHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_party_member_home is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_personal_data_0".equals(tag)) {
            return new ActivityPersonalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_register_company_0".equals(tag)) {
            return new ActivityRegisterCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_company is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_register_part_member_0".equals(tag)) {
            return new ActivityRegisterPartMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_part_member is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_sign_in_double_junction_0".equals(tag)) {
            return new ActivitySignInDoubleJunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_double_junction is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_sign_in_onjob_partymember_0".equals(tag)) {
            return new ActivitySignInOnjobPartymemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_onjob_partymember is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_sign_in_v2_0".equals(tag)) {
            return new ActivitySignInV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_v2 is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // Indices 24 to 30 cover the fragment layouts; they follow the same tag check as the
        // activity cases above.
        case  24: {
          if ("layout/fragment_activity_record_0".equals(tag)) {
            return new FragmentActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_record is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_demo_0".equals(tag)) {
            return new FragmentDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_index_0".equals(tag)) {
            return new FragmentIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_index_v1_0".equals(tag)) {
            return new FragmentIndexV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_v1 is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_walk_into_village_0".equals(tag)) {
            return new FragmentWalkIntoVillageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walk_into_village is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_walk_into_village_v1_0".equals(tag)) {
            return new FragmentWalkIntoVillageV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walk_into_village_v1 is invalid. Received: " + tag);
        }
        // Indices 31 to 48 cover the item layouts, each again matched by exact tag string.
        case  31: {
          if ("layout/item_activity_dynamic_0".equals(tag)) {
            return new ItemActivityDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_dynamic is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_activity_dynamic_new_0".equals(tag)) {
            return new ItemActivityDynamicNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_dynamic_new is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_activity_record_0".equals(tag)) {
            return new ItemActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_record is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_chat_group_all_0".equals(tag)) {
            return new ItemChatGroupAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_group_all is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_community_activities_0".equals(tag)) {
            return new ItemCommunityActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_activities is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_double_junction_0".equals(tag)) {
            return new ItemDoubleJunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_junction is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_double_section_double_0".equals(tag)) {
            return new ItemDoubleSectionDoubleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_section_double is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_dynamic_info_0".equals(tag)) {
            return new ItemDynamicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_info is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_feedback_0".equals(tag)) {
            return new ItemFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_first_secretary_0".equals(tag)) {
            return new ItemFirstSecretaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_first_secretary is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_index_dynamic_info_new_0".equals(tag)) {
            return new ItemIndexDynamicInfoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_dynamic_info_new is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_index_policy_advocacy_new_0".equals(tag)) {
            return new ItemIndexPolicyAdvocacyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_policy_advocacy_new is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_onjob_party_members_0".equals(tag)) {
            return new ItemOnjobPartyMembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onjob_party_members is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_organization_life_0".equals(tag)) {
            return new ItemOrganizationLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_organization_life is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_policypropaganda_0".equals(tag)) {
            return new ItemPolicypropagandaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_policypropaganda is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/item_policypropaganda_new_0".equals(tag)) {
            return new ItemPolicypropagandaNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_policypropaganda_new is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/item_study_data_0".equals(tag)) {
            return new ItemStudyDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_data is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/item_trinity_0".equals(tag)) {
            return new ItemTrinityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trinity is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/test_data_basic_0".equals(tag)) {
            return new TestDataBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_data_basic is invalid. Received: " + tag);
        }
        // Index 50 is the largest value stored in layoutIdIndex, so no index the table can produce
        // lacks a case here.
        case  50: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layoutId, because every known index returns a binding or throws
    // inside its case.
    return null;
  }

  /**
   * Variant for a layout whose root holds several views; it needs the tag on the first view of the
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before views[0] is read, so that read cannot
    // throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view method, so an unknown id again yields 0 and skips the tag
    // check.
    int localizedLayoutId = layoutIdIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag throws a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string into a layout id, returning 0 for anything not listed in
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the map is consulted, so both null and unknown tags produce the
    // same result.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_main_0" returns the value of R.layout.activity_main, while
    // "layout/activity_main" without the "_0" suffix is not a key and gets null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing Integer straight into the
    // int return would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small variable id into its name through InnerBrLookup, for example 6 into "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id outside 0 to 7, such as 8 or -1,
    // yields null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table in a nested class, so it is filled only when convertBrIdToString
   * first touches it.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 8 equals the number of ids put in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Ids run 0 to 7 without gaps; 0 names "_all" and the rest follow in alphabetical order of
      // their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "cornType");
      // "cornerTyp" and "cornType" on the line before are separate entries with separate ids, so a
      // lookup by one name never returns the other.
      sKeys.put(3, "cornerTyp");
      sKeys.put(4, "imageUrl");
      sKeys.put(5, "onClick");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "vm");
    }
  }

  /**
   * Holds the tag-to-layout table in a nested class, so it is filled only when getLayoutId first
   * touches it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The 50 entries here pair with the 50 indices in layoutIdIndex; each key is the same string
     * getDataBinder compares against in its switch.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Values come from R.layout fields and not from numeric literals, so each entry follows its
      // layout name.
      sKeys.put("layout/activity_about_us_0", com.tornebex.partyorganize.R.layout.activity_about_us);
      sKeys.put("layout/activity_chat_group_all_0", com.tornebex.partyorganize.R.layout.activity_chat_group_all);
      sKeys.put("layout/activity_chat_info_setting_0", com.tornebex.partyorganize.R.layout.activity_chat_info_setting);
      sKeys.put("layout/activity_common_webview_0", com.tornebex.partyorganize.R.layout.activity_common_webview);
      sKeys.put("layout/activity_contacts_list_0", com.tornebex.partyorganize.R.layout.activity_contacts_list);
      sKeys.put("layout/activity_conversation_0", com.tornebex.partyorganize.R.layout.activity_conversation);
      sKeys.put("layout/activity_conversation_list_0", com.tornebex.partyorganize.R.layout.activity_conversation_list);
      sKeys.put("layout/activity_double_junction_0", com.tornebex.partyorganize.R.layout.activity_double_junction);
      sKeys.put("layout/activity_first_secretary_0", com.tornebex.partyorganize.R.layout.activity_first_secretary);
      sKeys.put("layout/activity_guide_0", com.tornebex.partyorganize.R.layout.activity_guide);
      sKeys.put("layout/activity_login_0", com.tornebex.partyorganize.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.tornebex.partyorganize.R.layout.activity_main);
      sKeys.put("layout/activity_onjob_party_members_0", com.tornebex.partyorganize.R.layout.activity_onjob_party_members);
      sKeys.put("layout/activity_party_member_home_0", com.tornebex.partyorganize.R.layout.activity_party_member_home);
      sKeys.put("layout/activity_personal_data_0", com.tornebex.partyorganize.R.layout.activity_personal_data);
      sKeys.put("layout/activity_register_0", com.tornebex.partyorganize.R.layout.activity_register);
      sKeys.put("layout/activity_register_company_0", com.tornebex.partyorganize.R.layout.activity_register_company);
      sKeys.put("layout/activity_register_part_member_0", com.tornebex.partyorganize.R.layout.activity_register_part_member);
      sKeys.put("layout/activity_sign_in_double_junction_0", com.tornebex.partyorganize.R.layout.activity_sign_in_double_junction);
      sKeys.put("layout/activity_sign_in_onjob_partymember_0", com.tornebex.partyorganize.R.layout.activity_sign_in_onjob_partymember);
      sKeys.put("layout/activity_sign_in_v2_0", com.tornebex.partyorganize.R.layout.activity_sign_in_v2);
      sKeys.put("layout/activity_test_0", com.tornebex.partyorganize.R.layout.activity_test);
      sKeys.put("layout/activity_welcome_0", com.tornebex.partyorganize.R.layout.activity_welcome);
      sKeys.put("layout/fragment_activity_record_0", com.tornebex.partyorganize.R.layout.fragment_activity_record);
      sKeys.put("layout/fragment_demo_0", com.tornebex.partyorganize.R.layout.fragment_demo);
      sKeys.put("layout/fragment_index_0", com.tornebex.partyorganize.R.layout.fragment_index);
      sKeys.put("layout/fragment_index_v1_0", com.tornebex.partyorganize.R.layout.fragment_index_v1);
      sKeys.put("layout/fragment_mine_0", com.tornebex.partyorganize.R.layout.fragment_mine);
      sKeys.put("layout/fragment_walk_into_village_0", com.tornebex.partyorganize.R.layout.fragment_walk_into_village);
      sKeys.put("layout/fragment_walk_into_village_v1_0", com.tornebex.partyorganize.R.layout.fragment_walk_into_village_v1);
      sKeys.put("layout/item_activity_dynamic_0", com.tornebex.partyorganize.R.layout.item_activity_dynamic);
      sKeys.put("layout/item_activity_dynamic_new_0", com.tornebex.partyorganize.R.layout.item_activity_dynamic_new);
      sKeys.put("layout/item_activity_record_0", com.tornebex.partyorganize.R.layout.item_activity_record);
      sKeys.put("layout/item_chat_group_all_0", com.tornebex.partyorganize.R.layout.item_chat_group_all);
      sKeys.put("layout/item_community_activities_0", com.tornebex.partyorganize.R.layout.item_community_activities);
      sKeys.put("layout/item_double_junction_0", com.tornebex.partyorganize.R.layout.item_double_junction);
      sKeys.put("layout/item_double_section_double_0", com.tornebex.partyorganize.R.layout.item_double_section_double);
      sKeys.put("layout/item_dynamic_info_0", com.tornebex.partyorganize.R.layout.item_dynamic_info);
      sKeys.put("layout/item_feedback_0", com.tornebex.partyorganize.R.layout.item_feedback);
      sKeys.put("layout/item_first_secretary_0", com.tornebex.partyorganize.R.layout.item_first_secretary);
      sKeys.put("layout/item_index_dynamic_info_new_0", com.tornebex.partyorganize.R.layout.item_index_dynamic_info_new);
      sKeys.put("layout/item_index_policy_advocacy_new_0", com.tornebex.partyorganize.R.layout.item_index_policy_advocacy_new);
      sKeys.put("layout/item_onjob_party_members_0", com.tornebex.partyorganize.R.layout.item_onjob_party_members);
      sKeys.put("layout/item_organization_life_0", com.tornebex.partyorganize.R.layout.item_organization_life);
      sKeys.put("layout/item_policypropaganda_0", com.tornebex.partyorganize.R.layout.item_policypropaganda);
      sKeys.put("layout/item_policypropaganda_new_0", com.tornebex.partyorganize.R.layout.item_policypropaganda_new);
      sKeys.put("layout/item_study_data_0", com.tornebex.partyorganize.R.layout.item_study_data);
      sKeys.put("layout/item_trinity_0", com.tornebex.partyorganize.R.layout.item_trinity);
      sKeys.put("layout/test_data_basic_0", com.tornebex.partyorganize.R.layout.test_data_basic);
      // This key is the same "layout/toolbar_0" that case 50 of getDataBinder requires, so a tag
      // that getLayoutId resolves here also passes that case's check.
      sKeys.put("layout/toolbar_0", com.tornebex.partyorganize.R.layout.toolbar);
    }
  }
}
