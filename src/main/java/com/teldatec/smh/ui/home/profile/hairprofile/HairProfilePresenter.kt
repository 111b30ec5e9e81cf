/*
 * Builds the pages of a hair-profile questionnaire for a view pager, moves the pager between them,
 * and reports progress to Batch, Adjust and Google Analytics. Which pages appear depends on the
 * gender string set stored under "gender" in the "hair_profile_sharedpreferences" file: a male
 * entry gives four pages, a female entry gives twelve, and anything else gives the gender page
 * alone. initViewPager or updateViewPager fills fragmentsArrayList and hands the view an adapter
 * over a copy of it. updateHeaderQuestionText then reads headers back from that same list by
 * position, so it can only run after one of those builders. Question references are resource
 * strings compared by whole-string regex matching, and the same references pick the start page,
 * the header text, the Batch attribute and the analytics screen.
 */
package com.teldatec.smh.ui.home.profile.hairprofile

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.batch.android.Batch
import com.teldatec.smh.R
import com.teldatec.smh.application.SmhSharedPreferences
import com.teldatec.smh.base.BaseSMHPresenter
import com.teldatec.smh.language.LanguageSetting
import com.teldatec.smh.ui.home.event.SaveHairProfileItemEvent
import com.teldatec.smh.ui.home.model.SettingsProfile
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.CircularProgressFragment
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.DoubleChoicesFragment
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.DynamicCircleButtonsFragment
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.QcmFragment
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.SwipableImagesFragment
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.base.BaseHairProfileVPFragment
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model.CircleButton
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model.ImagesStyle
import com.teldatec.smh.ui.home.profile.hairprofile.pagerItems.model.QcmAnswer
import com.teldatec.smh.utils.GaDimens
import com.teldatec.smh.utils.SMHScreenViewBuilder
import com.teldatec.smh.utils.Utils
import org.greenrobot.eventbus.EventBus

/**
 * Presenter for HairProfile.View: the view calls in for page building, navigation and tracking,
 * and gets results back through onViewPagerDataReady, onViewPagerUpdateReady,
 * changeViewPagerCurrentPage and onUpdateHeaderQuestion.
 */
class HairProfilePresenter(view: HairProfile.View) : BaseSMHPresenter<HairProfile.View>(view), HairProfile.Presenter {

    /**
     * Pages of the current flow, in display order. Both builders clear it first, so it holds only
     * the latest flow, and the index of a page here is the pager position that
     * updateHeaderQuestionText relies on.
     */
    var fragmentsArrayList: ArrayList<BaseHairProfileVPFragment<*>> = ArrayList()

    /**
     * Builds the flow for the stored gender and asks the view to open it at the page for
     * questionRef. questionRef must be non-null, since it is dereferenced with !!. context must be
     * a HairProfileActivity, because its supportFragmentManager backs the adapter. Calling this
     * again rebuilds every page from scratch.
     */
    override fun initViewPager(questionRef: String?, context: Context) {
        // Stays 0, the gender page, unless a branch finds a matching question reference.
        var selectedItemPosition = 0
        fragmentsArrayList.clear()

        // A set holding the male label takes this branch even if it also holds the female one,
        // because this check comes first. The stored set must exist, as getGender's result is
        // dereferenced with !!.
        if (getGender(context)!!.contains(context.getString(R.string.male))) {
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_gender),
                            getGenderPageContent(context), context.resources.getString(R.string.header_question1), 2, true)
            )
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_hairColor),
                            getNaturalColorPageContent(context), context.resources.getString(R.string.header_question4), 3, true)
            )
            fragmentsArrayList.add(
                    CircularProgressFragment.newInstance(context.getString(R.string.key_question_ref_ofWhiteHair),
                            context.resources.getString(R.string.header_question6))
            )
            fragmentsArrayList.add(
                    QcmFragment.newInstance(context.getString(R.string.key_question_ref_hairCondition),
                            getHairConditionPageContent(context), context.resources.getString(R.string.header_question9), 2)
            )

            // Positions follow the four pages just added. For example, a questionRef equal to the
            // white hair key fails the first case, matches the second and gives 2, the
            // CircularProgressFragment. A reference that belongs only to the female flow, such as
            // hair length, falls to 0. Keys are used as regex patterns, so a key holding regex
            // metacharacters would match differently from plain equality.
            selectedItemPosition = when {
                // Index 0 is the gender page, so the first real match starts at 1.
                questionRef!!.matches(context.getString(R.string.key_question_ref_hairColor).toRegex()) -> 1
                questionRef.matches(context.getString(R.string.key_question_ref_ofWhiteHair).toRegex()) -> 2
                questionRef.matches(context.getString(R.string.key_question_ref_hairCondition).toRegex()) -> 3
                else -> 0
            }

            // The adapter gets a copy of the list, so clearing fragmentsArrayList in a later
            // rebuild leaves the adapter's own list as it was. The header is forced to the gender
            // question whenever position 0 was chosen, including when questionRef pointed
            // elsewhere but matched nothing.
            view.onViewPagerDataReady(HairProfileFragmentPagerAdapter((context as HairProfileActivity?)!!.supportFragmentManager,
                    ArrayList(fragmentsArrayList)), selectedItemPosition,
                    getHeaderQuestion(context, questionRef, selectedItemPosition == 0))
        } else if (!getGender(context)!!.contains(context.getString(R.string.female))) {
            //analytics
            Adjust.trackEvent(AdjustEvent("wcwhuo"))

            // Reached when the stored set holds neither label, e.g. before any gender was chosen.
            // An Adjust event is tracked first, then only the gender page is built.
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_gender),
                            getGenderPageContent(context), context.resources.getString(R.string.header_question1), 2, true)
            )
            // With one page only, the pager always opens at the gender question here.
            selectedItemPosition = 0

            // With forceGenderpage true, getHeaderQuestion returns header_question1 whatever
            // questionRef is. questionRef is still dereferenced with !! and so must be non-null.
            view.onViewPagerDataReady(HairProfileFragmentPagerAdapter((context as HairProfileActivity?)!!.supportFragmentManager,
                    ArrayList(fragmentsArrayList)),
                    selectedItemPosition,
                    getHeaderQuestion(context, questionRef!!, true))

        } else {

            // Female flow with twelve pages. Their order must stay in step with the position table
            // below, with the step numbers in onCurrentQuestionChange and with the page list in
            // updateViewPager.
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_gender),
                            getGenderPageContent(context), context.resources.getString(R.string.header_question1), 2, true)
            )
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_hairLength),
                            getHairLengthPageContent(context), context.resources.getString(R.string.header_question2), 2, true)
            )
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_hairFringe),
                            getHairFringeContent(context), context.resources.getString(R.string.header_question3), 2, true)
            )
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_hairColor),
                            getNaturalColorPageContent(context), context.resources.getString(R.string.header_question4), 3, true)
            )
            fragmentsArrayList.add(
                    QcmFragment.newInstance(context.getString(R.string.key_question_ref_hairColorService),
                            getLastHcsPageContent(context), context.resources.getString(R.string.header_question5), 1)
            )
            fragmentsArrayList.add(
                    CircularProgressFragment.newInstance(context.getString(R.string.key_question_ref_ofWhiteHair),
                            context.resources.getString(R.string.header_question6))
            )
            // The only SwipableImagesFragment; its images and captions come from
            // getStylePageContent.
            fragmentsArrayList.add(
                    SwipableImagesFragment.newInstance(context.getString(R.string.key_question_ref_thisStyle),
                            getStylePageContent(context), context.resources.getString(R.string.header_question7))
            )
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_makeupColors),
                            getMakeUpPageContent(context), context.resources.getString(R.string.header_question8), 4, false)
            )
            fragmentsArrayList.add(
                    QcmFragment.newInstance(context.getString(R.string.key_question_ref_hairCondition),
                            getHairConditionPageContent(context), context.resources.getString(R.string.header_question9), 2)
            )
            // This page gets only a reference and a header, with no content list.
            fragmentsArrayList.add(
                    DoubleChoicesFragment.newInstance(context.getString(R.string.key_question_ref_hairColorToBe),
                            context.resources.getString(R.string.header_question10))
            )
            fragmentsArrayList.add(
                    QcmFragment.newInstance(context.getString(R.string.key_question_ref_youAreLookingFor),
                            getServiceLookingForPageContent(context), context.resources.getString(R.string.header_question11), 1)
            )
            fragmentsArrayList.add(
                    QcmFragment.newInstance(context.getString(R.string.key_question_ref_doYouWant),
                            getCutStylePageContent(context), context.resources.getString(R.string.header_question12), 1)
            )

            // Each index is the position of the matching page added above; e.g. the hair condition
            // key gives 8, the ninth page. The gender key and any unknown reference give 0.
            selectedItemPosition = when {
                questionRef!!.matches(context.getString(R.string.key_question_ref_hairLength).toRegex()) -> 1
                questionRef.matches(context.getString(R.string.key_question_ref_hairFringe).toRegex()) -> 2
                questionRef.matches(context.getString(R.string.key_question_ref_hairColor).toRegex()) -> 3
                questionRef.matches(context.getString(R.string.key_question_ref_hairColorService).toRegex()) -> 4
                questionRef.matches(context.getString(R.string.key_question_ref_ofWhiteHair).toRegex()) -> 5
                questionRef.matches(context.getString(R.string.key_question_ref_thisStyle).toRegex()) -> 6
                questionRef.matches(context.getString(R.string.key_question_ref_makeupColors).toRegex()) -> 7
                questionRef.matches(context.getString(R.string.key_question_ref_hairCondition).toRegex()) -> 8
                questionRef.matches(context.getString(R.string.key_question_ref_hairColorToBe).toRegex()) -> 9
                questionRef.matches(context.getString(R.string.key_question_ref_youAreLookingFor).toRegex()) -> 10
                questionRef.matches(context.getString(R.string.key_question_ref_doYouWant).toRegex()) -> 11
                else -> 0
            }

            // Same hand-off as the male flow, with a copy of the twelve-page list.
            view.onViewPagerDataReady(HairProfileFragmentPagerAdapter((context as HairProfileActivity?)!!.supportFragmentManager,
                    ArrayList(fragmentsArrayList)),
                    selectedItemPosition,
                    getHeaderQuestion(context, questionRef, selectedItemPosition == 0))
        }
    }

    /**
     * Rebuilds the page list after the gender answer changes and gives the view a new adapter,
     * with no start position or header. When neither branch applies, the list stays empty and the
     * view still receives an adapter over no pages.
     */
    override fun updateViewPager(gender: Set<String>, context: Context) {
        fragmentsArrayList.clear()
        // Adds the same four pages, in the same order, as the male flow of initViewPager.
        if (gender.contains(context.getString(R.string.male))) {
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_gender),
                            getGenderPageContent(context), context.resources.getString(R.string.header_question1), 2, true)
            )
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_hairColor),
                            getNaturalColorPageContent(context), context.resources.getString(R.string.header_question4), 3, true)
            )
            fragmentsArrayList.add(
                    CircularProgressFragment.newInstance(context.getString(R.string.key_question_ref_ofWhiteHair),
                            context.resources.getString(R.string.header_question6))
            )
            fragmentsArrayList.add(
                    QcmFragment.newInstance(context.getString(R.string.key_question_ref_hairCondition),
                            getHairConditionPageContent(context), context.resources.getString(R.string.header_question9), 2)
            )

        } else if (getGender(context)!!.contains(context.getString(R.string.female))) {
            // Same twelve pages as the female flow of initViewPager. Both lists must stay
            // identical so that positions and step numbers agree.
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_gender),
                            getGenderPageContent(context), context.resources.getString(R.string.header_question1), 2, true)
            )
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_hairLength),
                            getHairLengthPageContent(context), context.resources.getString(R.string.header_question2), 2, true)
            )
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_hairFringe),
                            getHairFringeContent(context), context.resources.getString(R.string.header_question3), 2, true)
            )
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_hairColor),
                            getNaturalColorPageContent(context), context.resources.getString(R.string.header_question4), 3, true)
            )
            fragmentsArrayList.add(
                    QcmFragment.newInstance(context.getString(R.string.key_question_ref_hairColorService),
                            getLastHcsPageContent(context), context.resources.getString(R.string.header_question5), 1)
            )
            fragmentsArrayList.add(
                    CircularProgressFragment.newInstance(context.getString(R.string.key_question_ref_ofWhiteHair),
                            context.resources.getString(R.string.header_question6))
            )
            fragmentsArrayList.add(
                    SwipableImagesFragment.newInstance(context.getString(R.string.key_question_ref_thisStyle),
                            getStylePageContent(context), context.resources.getString(R.string.header_question7))
            )
            fragmentsArrayList.add(
                    DynamicCircleButtonsFragment.newInstance(context.getString(R.string.key_question_ref_makeupColors),
                            getMakeUpPageContent(context), context.resources.getString(R.string.header_question8), 4, false)
            )
            fragmentsArrayList.add(
                    QcmFragment.newInstance(context.getString(R.string.key_question_ref_hairCondition),
                            getHairConditionPageContent(context), context.resources.getString(R.string.header_question9), 2)
            )
            fragmentsArrayList.add(
                    DoubleChoicesFragment.newInstance(context.getString(R.string.key_question_ref_hairColorToBe),
                            context.resources.getString(R.string.header_question10))
            )
            fragmentsArrayList.add(
                    QcmFragment.newInstance(context.getString(R.string.key_question_ref_youAreLookingFor),
                            getServiceLookingForPageContent(context), context.resources.getString(R.string.header_question11), 1)
            )
            fragmentsArrayList.add(
                    QcmFragment.newInstance(context.getString(R.string.key_question_ref_doYouWant),
                            getCutStylePageContent(context), context.resources.getString(R.string.header_question12), 1)
            )
        }

        // The copy keeps the adapter's list apart from fragmentsArrayList, which the next rebuild
        // clears.
        view.onViewPagerUpdateReady(
                HairProfileFragmentPagerAdapter((context as HairProfileActivity).supportFragmentManager,
                        ArrayList(fragmentsArrayList)))
    }

    /**
     * Posts SaveHairProfileItemEvent on the default EventBus, then moves the pager one page
     * forward. The new index is not checked against the page count here.
     */
    override fun goToNextVpPage(currentPosition: Int) {
        EventBus.getDefault().post(SaveHairProfileItemEvent())
        view.changeViewPagerCurrentPage(currentPosition + 1)
    }

    /**
     * Same as goToNextVpPage but one page back; with position 0 the view is asked for page -1.
     */
    override fun goToPreviousVpPage(currentPosition: Int) {
        EventBus.getDefault().post(SaveHairProfileItemEvent())
        view.changeViewPagerCurrentPage(currentPosition - 1)
    }

    /**
     * Reads the header stored in the page at position. The position must lie within
     * fragmentsArrayList, so the list must already hold the flow shown in the pager. A null header
     * makes no call to the view.
     */
    override fun updateHeaderQuestionText(position: Int) {
        if (fragmentsArrayList[position].headerQuestion != null)
            view.onUpdateHeaderQuestion(fragmentsArrayList[position].headerQuestion)
    }

    /**
     * Only moves one page forward; unlike goToNextVpPage, it posts no SaveHairProfileItemEvent.
     */
    override fun saveAndGoToNextPage(currentPosition: Int) {
        view.changeViewPagerCurrentPage(currentPosition + 1)
    }

    /**
     * Two buttons labelled with the male and female strings, the same strings initViewPager and
     * updateViewPager look for in the stored gender set.
     */
    fun getGenderPageContent(context: Context): ArrayList<CircleButton> {
        val genderList: ArrayList<CircleButton> = ArrayList()
        genderList.add(CircleButton(context.getString(R.string.male), R.drawable.bt_male, true))
        genderList.add(CircleButton(context.getString(R.string.female), R.drawable.bt_female, true))
        return genderList
    }

    /**
     * Four hair length buttons, each a localized label with its drawable. The third CircleButton
     * argument is false here, as in the fringe and makeup lists.
     */
    fun getHairLengthPageContent(context: Context): ArrayList<CircleButton> {
        val hairLengthList: ArrayList<CircleButton> = ArrayList()
        hairLengthList.add(CircleButton(context.getString(R.string.pixie), R.drawable.pixie, false))
        hairLengthList.add(CircleButton(context.getString(R.string.long_layered), R.drawable.long_layered, false))
        hairLengthList.add(CircleButton(context.getString(R.string.mi_long), R.drawable.mi_long, false))
        hairLengthList.add(CircleButton(context.getString(R.string.long_straight), R.drawable.long_straight, false))
        return hairLengthList
    }

    /**
     * Four fringe buttons built the same way as the length list.
     */
    fun getHairFringeContent(context: Context): ArrayList<CircleButton> {
        val fringeList: ArrayList<CircleButton> = ArrayList()
        fringeList.add(CircleButton(context.getString(R.string.fringe01), R.drawable.fringe_01, false))
        fringeList.add(CircleButton(context.getString(R.string.fringe02), R.drawable.fringe_02, false))
        fringeList.add(CircleButton(context.getString(R.string.fringe03), R.drawable.fringe_03, false))
        fringeList.add(CircleButton(context.getString(R.string.fringe04), R.drawable.fringe_04, false))
        return fringeList
    }

    /**
     * Six natural colour buttons, used by both the male and the female flow.
     */
    fun getNaturalColorPageContent(context: Context): ArrayList<CircleButton> {
        val naturalColorList: ArrayList<CircleButton> = ArrayList()
        naturalColorList.add(CircleButton(context.getString(R.string.haircolor1), R.drawable.light_blond, true))
        naturalColorList.add(CircleButton(context.getString(R.string.haircolor2), R.drawable.dark_blonde, true))
        naturalColorList.add(CircleButton(context.getString(R.string.haircolor3), R.drawable.light_brown, true))
        naturalColorList.add(CircleButton(context.getString(R.string.haircolor4), R.drawable.dark_brown, true))
        naturalColorList.add(CircleButton(context.getString(R.string.haircolor5), R.drawable.copper, true))
        naturalColorList.add(CircleButton(context.getString(R.string.haircolor6), R.drawable.dark, true))
        return naturalColorList
    }

    /**
     * Six answers for the last colour service question. The first QcmAnswer argument is true for
     * the second, third and fifth entries and false for the rest.
     */
    fun getLastHcsPageContent(context: Context): ArrayList<QcmAnswer> {
        val lastHairColorServicesList: ArrayList<QcmAnswer> = ArrayList()
        lastHairColorServicesList.add(QcmAnswer(false, context.getString(R.string.service1)))
        lastHairColorServicesList.add(QcmAnswer(true, context.getString(R.string.service2)))
        lastHairColorServicesList.add(QcmAnswer(true, context.getString(R.string.service3)))
        lastHairColorServicesList.add(QcmAnswer(false, context.getString(R.string.service4)))
        lastHairColorServicesList.add(QcmAnswer(true, context.getString(R.string.service5)))
        lastHairColorServicesList.add(QcmAnswer(false, context.getString(R.string.service6)))
        return lastHairColorServicesList
    }

    /**
     * Four swipeable looks, each a drawable paired with a localized caption.
     */
    fun getStylePageContent(context: Context): ArrayList<ImagesStyle> {
        val imageList: ArrayList<ImagesStyle> = ArrayList()
        imageList.add(ImagesStyle(R.drawable.look1, context.getString(R.string.style1)))
        imageList.add(ImagesStyle(R.drawable.look2, context.getString(R.string.style2)))
        imageList.add(ImagesStyle(R.drawable.look3, context.getString(R.string.style3)))
        imageList.add(ImagesStyle(R.drawable.look4, context.getString(R.string.style4)))
        return imageList
    }

    /**
     * Builds 24 buttons by looking up drawables named palette_01 to palette_24 at runtime rather
     * than through R constants. The resource name doubles as the button label, so these labels are
     * not localized.
     */
    fun getMakeUpPageContent(context: Context): ArrayList<CircleButton> {
        val paletteList: ArrayList<CircleButton> = ArrayList()
        for (i in 1..24) {
            // Pads one-digit numbers to two digits: i = 7 gives "palette_07", and i = 12 gives
            // "palette_12".
            var resourceName = if (i in 1..9)
                "palette_0$i"
            else
                "palette_$i"
            // Resources.getIdentifier returns 0 when no drawable has that name, so a missing
            // palette image yields a button with id 0 rather than an error.
            val id = context.resources.getIdentifier(resourceName, "drawable", context.getPackageName())
            paletteList.add(CircleButton(resourceName, id, false))
        }
        return paletteList
    }

    /**
     * Eleven hair condition answers, built with the one-argument QcmAnswer constructor.
     */
    fun getHairConditionPageContent(context: Context): ArrayList<QcmAnswer> {
        val hairConditionList: ArrayList<QcmAnswer> = ArrayList()
        hairConditionList.add(QcmAnswer(context.getString(R.string.haircondition1)))
        hairConditionList.add(QcmAnswer(context.getString(R.string.haircondition2)))
        hairConditionList.add(QcmAnswer(context.getString(R.string.haircondition3)))
        hairConditionList.add(QcmAnswer(context.getString(R.string.haircondition4)))
        hairConditionList.add(QcmAnswer(context.getString(R.string.haircondition5)))
        hairConditionList.add(QcmAnswer(context.getString(R.string.haircondition6)))
        hairConditionList.add(QcmAnswer(context.getString(R.string.haircondition7)))
        hairConditionList.add(QcmAnswer(context.getString(R.string.haircondition8)))
        hairConditionList.add(QcmAnswer(context.getString(R.string.haircondition9)))
        hairConditionList.add(QcmAnswer(context.getString(R.string.haircondition10)))
        hairConditionList.add(QcmAnswer(context.getString(R.string.haircondition11)))
        return hairConditionList
    }

    /**
     * Six target colour buttons, labelled from the youwanttobe strings and paired with the darker,
     * same, lighter, warmer, neutral and colder drawables.
     */
    fun getHairColorToBePageContent(context: Context): ArrayList<CircleButton> {
        val hairToBeList: ArrayList<CircleButton> = ArrayList()
        hairToBeList.add(CircleButton(context.getString(R.string.youwanttobe1), R.drawable.darker, true))
        hairToBeList.add(CircleButton(context.getString(R.string.youwanttobe2), R.drawable.same, true))
        hairToBeList.add(CircleButton(context.getString(R.string.youwanttobe3), R.drawable.lighter, true))
        hairToBeList.add(CircleButton(context.getString(R.string.youwanttobe4), R.drawable.warmer, true))
        hairToBeList.add(CircleButton(context.getString(R.string.youwanttobe5), R.drawable.neutral, true))
        hairToBeList.add(CircleButton(context.getString(R.string.youwanttobe6), R.drawable.colder, true))
        return hairToBeList
    }

    /**
     * Seven answers for the service-sought question, each a one-argument QcmAnswer.
     */
    fun getServiceLookingForPageContent(context: Context): ArrayList<QcmAnswer> {
        val lookingForList: ArrayList<QcmAnswer> = ArrayList()
        lookingForList.add(QcmAnswer(context.getString(R.string.lookingfor1)))
        lookingForList.add(QcmAnswer(context.getString(R.string.lookingfor2)))
        lookingForList.add(QcmAnswer(context.getString(R.string.lookingfor3)))
        lookingForList.add(QcmAnswer(context.getString(R.string.lookingfor4)))
        lookingForList.add(QcmAnswer(context.getString(R.string.lookingfor5)))
        lookingForList.add(QcmAnswer(context.getString(R.string.lookingfor6)))
        lookingForList.add(QcmAnswer(context.getString(R.string.lookingfor7)))
        return lookingForList
    }

    /**
     * Four cut answers, built the same way.
     */
    fun getCutStylePageContent(context: Context): ArrayList<QcmAnswer> {
        val cutStyle: ArrayList<QcmAnswer> = ArrayList()
        cutStyle.add(QcmAnswer(context.getString(R.string.cut1)))
        cutStyle.add(QcmAnswer(context.getString(R.string.cut2)))
        cutStyle.add(QcmAnswer(context.getString(R.string.cut3)))
        cutStyle.add(QcmAnswer(context.getString(R.string.cut4)))
        return cutStyle
    }

    /**
     * Reads the "gender" set from the "hair_profile_sharedpreferences" file on every call, so each
     * caller sees the latest saved value. Callers apply !! to the result, so a null result throws
     * a NullPointerException at the caller.
     */
    private fun getGender(context: Context) =
            SmhSharedPreferences(context, "hair_profile_sharedpreferences").getStringSet("gender")

    /**
     * Maps a question reference to its header string. forceGenderpage wins over every match;
     * otherwise the first key that questionRef fully matches picks the header, and no match gives
     * "". For example, forceGenderpage false with the hair colour key returns header_question4 in
     * either flow. No branch tests the gender key, so it gives "" unless forced.
     */
    fun getHeaderQuestion(context: Context,
                          questionRef: String,
                          forceGenderpage: Boolean): String {
        return when {
            forceGenderpage -> context.resources.getString(R.string.header_question1)
            questionRef.matches(context.resources.getString(R.string.key_question_ref_hairLength).toRegex())
            -> context.resources.getString(R.string.header_question2)
            questionRef.matches(context.resources.getString(R.string.key_question_ref_hairFringe).toRegex())
            -> context.resources.getString(R.string.header_question3)
            questionRef.matches(context.resources.getString(R.string.key_question_ref_hairColor).toRegex())
            -> context.resources.getString(R.string.header_question4)
            questionRef.matches(context.resources.getString(R.string.key_question_ref_hairColorService).toRegex())
            -> context.resources.getString(R.string.header_question5)
            questionRef.matches(context.resources.getString(R.string.key_question_ref_ofWhiteHair).toRegex())
            -> context.resources.getString(R.string.header_question6)
            questionRef.matches(context.resources.getString(R.string.key_question_ref_thisStyle).toRegex())
            -> context.resources.getString(R.string.header_question7)
            questionRef.matches(context.resources.getString(R.string.key_question_ref_makeupColors).toRegex())
            -> context.resources.getString(R.string.header_question8)
            questionRef.matches(context.resources.getString(R.string.key_question_ref_hairCondition).toRegex())
            -> context.resources.getString(R.string.header_question9)
            questionRef.matches(context.resources.getString(R.string.key_question_ref_hairColorToBe).toRegex())
            -> context.resources.getString(R.string.header_question10)
            questionRef.matches(context.resources.getString(R.string.key_question_ref_youAreLookingFor).toRegex())
            -> context.resources.getString(R.string.header_question11)
            questionRef.matches(context.resources.getString(R.string.key_question_ref_doYouWant).toRegex())
            -> context.resources.getString(R.string.header_question12)
            else -> ""
        }
    }

    /**
     * Sets the Batch user attribute tied to questionRef to "non_specified". questionRef must be
     * non-null. Only six references have a branch; the gender, style, makeup, hair condition,
     * service-sought and cut references match none, and nothing is sent.
     */
    override fun sendBatchNonSpecifiedAttribute(context: Context, questionRef: String?) {
        when {
            questionRef!!.matches(context.getString(R.string.key_question_ref_hairLength).toRegex())
            -> {
                // Each branch opens its own Batch user editor, sets one attribute and saves it.
                Batch.User.editor()
                        .setAttribute("hair_length", "non_specified")
                        .save()
            }
            questionRef.matches(context.getString(R.string.key_question_ref_hairFringe).toRegex())
            -> {
                Batch.User.editor()
                        .setAttribute("hair_fringe", "non_specified")
                        .save()
            }
            questionRef.matches(context.getString(R.string.key_question_ref_hairColor).toRegex())
            -> {
                Batch.User.editor()
                        .setAttribute("natural_hair_color", "non_specified")
                        .save()
            }
            questionRef.matches(context.getString(R.string.key_question_ref_ofWhiteHair).toRegex())
            -> {
                Batch.User.editor()
                        .setAttribute("white_hair_rate", "non_specified")
                        .save()
            }
            questionRef.matches(context.getString(R.string.key_question_ref_hairColorToBe).toRegex())
            -> {
                Batch.User.editor()
                        .setAttribute("wished_haircolor", "non_specified")
                        .save()
            }
            questionRef.matches(context.getString(R.string.key_question_ref_hairColorService).toRegex())
            -> {
                Batch.User.editor()
                        .setAttribute("wished_color_service", "non_specified")
                        .save()
            }
        }
    }

    /**
     * Sends a Batch user event labelled "step_" plus the number, e.g. step 3 gives "step_3".
     */
    override fun sendHairProfileAnsweredEvent(step: Int) {
        Batch.User.trackEvent("answered_hair_diagnosis", "step_" + step)
    }

    /**
     * Uses the same label format as the answered event, under the closed event name.
     */
    override fun sendCloseHairProfileEvent(step: Int) {
        Batch.User.trackEvent("closed_hair_diagnosis", "step_" + step)
    }

    /**
     * Sends a Google Analytics screen view for the current hair diagnosis question.
     */
    override fun onCurrentQuestionChange(currentQuestionRef: String?) {
        // appContext must be set, as every use dereferences it with !!. The profile is read only
        // to decide whether an email id may be attached.
        val profile: SettingsProfile? = Utils.deserialzeProfile(appContext!!)

        val uiSharedPrefs = SmhSharedPreferences(appContext!!)
        // Uses the saved "uiEmailId" only when the deserialized profile has a non-empty mail
        // address; otherwise, or when that lookup yields null, the value is "". Only the hair
        // length and fringe screens attach it.
        val savedUIEmailId =
            if (profile != null && !profile.mailAddress.isNullOrEmpty())
                uiSharedPrefs.getString("uiEmailId") ?: ""
            else ""

        // Branches are tried in order. The literal "gender" reference comes first, then the male
        // flow chosen by the stored gender set. Every other case, including an unset gender, is
        // tracked with the female step names. In each flow, the step number in a screen name is
        // the page position plus one.
        when {

            // Gender question
            currentQuestionRef.equals("gender") -> {
                gaTracker?.setScreenName("hair diagnosis - step 1 - gender")

                // Gives "m" or "f" from the stored set, checking male first, and "" when neither
                // label is present. The stored set must exist.
                val value: String? = when {
                    getGender(appContext!!)!!.contains(appContext!!.getString(R.string.male)) -> "m"
                    getGender(appContext!!)!!.contains(appContext!!.getString(R.string.female)) -> "f"
                    else -> ""
                }

                // The builder call sits inside the safe call, so its gaTracker!! runs only when a
                // tracker is present. Every screen sends the tracker's "&cid" value and the
                // "assistance page" category.
                gaTracker?.send(
                    SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                        .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")
                        .setCustomDimension(GaDimens.gender.gaDimensId, value!!)
                        .build()
                )
            }

            // Men steps
            getGender(appContext!!)!!.contains(appContext!!.getString(R.string.male)) -> {
                // Male screens cover three of the four pages, since the gender page is handled
                // above. Any other reference sends nothing.
                when {

                    // Hair color question
                    currentQuestionRef!!.matches(appContext!!.getString(R.string.key_question_ref_hairColor).toRegex())
                    -> {
                        gaTracker?.setScreenName("hair diagnosis - step 2 - hair color")

                        gaTracker?.send(
                            SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                                .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")
                                .build()
                        )
                    }

                    // White hair question
                    currentQuestionRef.matches(appContext!!.getString(R.string.key_question_ref_ofWhiteHair).toRegex())
                    -> {
                        gaTracker?.setScreenName("hair diagnosis - step 3 - white hair")

                        // Reads the stored white hair value. Only a value of 0 or more is sent as
                        // a dimension, e.g. 40 is sent as "40", while a negative value leaves the
                        // dimension out.
                        val whiteHair =
                            SmhSharedPreferences(appContext!!, "hair_profile_sharedpreferences")
                                .getInt("white_hair")

                        val builder = SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                            .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")

                        if (whiteHair >= 0)
                            builder.setCustomDimension(GaDimens.whiteHair.gaDimensId, whiteHair.toString())

                        gaTracker?.send(builder.build())
                    }

                    // Hair condition question
                    currentQuestionRef.matches(appContext!!.getString(R.string.key_question_ref_hairCondition).toRegex())
                    -> {
                        gaTracker?.setScreenName("hair diagnosis - step 4 - hair condition")

                        gaTracker?.send(
                            SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                                .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")
                                .build()
                        )
                    }
                }
            }
            else -> {
                when {
                    // Hair length question
                    currentQuestionRef!!.matches(appContext!!.getString(R.string.key_question_ref_hairLength).toRegex())
                    -> {
                        gaTracker?.setScreenName("hair diagnosis - step 2 - hair length")

                        // Uses the first element of the stored length set in iteration order. An
                        // empty or missing set sends the screen without a length dimension.
                        val hairLength =
                            SmhSharedPreferences(appContext!!, "hair_profile_sharedpreferences")
                                .getStringSet("hair_length")

                        val value: String? =
                            if (hairLength != null && hairLength.isNotEmpty())
                                hairLength.iterator().next()
                            else
                                null

                        val builder = SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                            .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")
                            .setCustomDimension(GaDimens.uiEmailId.gaDimensId, savedUIEmailId)


                        // The value is lowercased before it is sent.
                        if (value !== null)
                            builder.setCustomDimension(GaDimens.hairLength.gaDimensId, value.lowercase())

                        gaTracker?.send(builder.build())
                    }

                    // Hair fringe question
                    currentQuestionRef.matches(appContext!!.getString(R.string.key_question_ref_hairFringe).toRegex())
                    -> {
                        gaTracker?.setScreenName("hair diagnosis - step 3 - hair fringe")

                        val hairFringe =
                            SmhSharedPreferences(appContext!!, "hair_profile_sharedpreferences")
                                .getStringSet("hair_fringe")

                        val value: String? =
                            if (hairFringe != null && hairFringe.isNotEmpty())
                                hairFringe.iterator().next()
                            else
                                null


                        // Lowercases the stored fringe and rewrites "fringe0" to "fringe_", e.g.
                        // "Fringe02" becomes "fringe02" and then "fringe_2". When nothing is
                        // stored the string is "", but then no dimension is set.
                        val fringe = if (value !== null) value.lowercase().replace("fringe0", "fringe_")
                        else ""

                        val builder = SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                            .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")
                            .setCustomDimension(GaDimens.uiEmailId.gaDimensId, savedUIEmailId)

                        if (value != null)
                            builder.setCustomDimension(GaDimens.hairFringe.gaDimensId, fringe)

                        gaTracker?.send(builder.build())
                    }

                    // Hair color question
                    currentQuestionRef!!.matches(appContext!!.getString(R.string.key_question_ref_hairColor).toRegex())
                    -> {
                        gaTracker?.setScreenName("hair diagnosis - step 4 - hair color")
                        gaTracker?.send(
                            SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                                .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")
                                .build()
                        )
                    }

                    // Last hair color service question
                    currentQuestionRef.matches(appContext!!.getString(R.string.key_question_ref_hairColorService).toRegex())
                    -> {
                        gaTracker?.setScreenName("hair diagnosis - step 5 - last hair colour service")
                        gaTracker?.send(
                            SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                                .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")
                                .build()
                        )
                    }

                    // White hair question
                    currentQuestionRef.matches(appContext!!.getString(R.string.key_question_ref_ofWhiteHair).toRegex())
                    -> {
                        gaTracker?.setScreenName("hair diagnosis - step 6 - white hair")

                        // Same read and same 0-or-more rule as the male white hair screen, under
                        // the step 6 name.
                        val whiteHair =
                            SmhSharedPreferences(appContext!!, "hair_profile_sharedpreferences")
                                .getInt("white_hair")

                        val builder = SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                            .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")

                        if (whiteHair >= 0)
                            builder.setCustomDimension(GaDimens.whiteHair.gaDimensId, whiteHair.toString())

                        gaTracker?.send(builder.build())
                    }

                    // This/that style question
                    currentQuestionRef.matches(appContext!!.getString(R.string.key_question_ref_thisStyle).toRegex())
                    -> {
                        gaTracker?.setScreenName("hair diagnosis - step 7 - this style")
                        gaTracker?.send(
                            SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                                .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")
                                .build()
                        )
                    }

                    // Makeup colors question
                    currentQuestionRef.matches(appContext!!.getString(R.string.key_question_ref_makeupColors).toRegex())
                    -> {
                        gaTracker?.setScreenName("hair diagnosis - step 8 - make up colours")
                        gaTracker?.send(
                            SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                                .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")
                                .build()
                        )
                    }

                    // Hair condition question
                    currentQuestionRef.matches(appContext!!.getString(R.string.key_question_ref_hairCondition).toRegex())
                    -> {
                        gaTracker?.setScreenName("hair diagnosis - step 9 - hair condition")
                        gaTracker?.send(
                            SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                                .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")
                                .build()
                        )
                    }

                    // Hair color to be question
                    currentQuestionRef.matches(appContext!!.getString(R.string.key_question_ref_hairColorToBe).toRegex())
                    -> {
                        gaTracker?.setScreenName("hair diagnosis - step 10 - desired hair colour")

                        // As with the other stored answers, only the first element of the set is
                        // used.
                        val hairColorToBe =
                            SmhSharedPreferences(appContext!!, "hair_profile_sharedpreferences")
                                .getStringSet("hair_color_to_be")

                        val value: String? =
                            if (hairColorToBe != null && hairColorToBe.isNotEmpty())
                                hairColorToBe.iterator().next()
                            else
                                null

                        val builder = SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                            .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")

                        // The stored value serves as a LanguageSetting key. Its string is looked
                        // up and lowercased before it is sent as the desired colour dimension.
                        if (value !== null)
                            builder.setCustomDimension(GaDimens.desiredHairColor.gaDimensId,
                                LanguageSetting.getInstance().getStringForKey(value).lowercase()
                            )

                        gaTracker?.send(builder.build())
                    }

                    // You are looking for question
                    currentQuestionRef.matches(appContext!!.getString(R.string.key_question_ref_youAreLookingFor).toRegex())
                    -> {
                        gaTracker?.setScreenName("hair diagnosis - step 11 - desired hair service")

                        // Same first-element and lookup steps as the target colour screen, sent
                        // under the desired colour service dimension.
                        val lookingFor =
                            SmhSharedPreferences(appContext!!, "hair_profile_sharedpreferences")
                                .getStringSet("looking_for")

                        val value: String? =
                            if (lookingFor != null && lookingFor.isNotEmpty())
                                lookingFor.iterator().next()
                            else
                                null

                        val builder = SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                            .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")

                        if (value !== null)
                            builder.setCustomDimension(GaDimens.desiredColorService.gaDimensId,
                                LanguageSetting.getInstance().getStringForKey(value).lowercase()
                            )

                        gaTracker?.send(builder.build())
                    }

                    // Do you want question
                    currentQuestionRef.matches(appContext!!.getString(R.string.key_question_ref_doYouWant).toRegex())
                    -> {
                        // The last female page. A reference that matches no branch in either flow
                        // sends no screen view.
                        gaTracker?.setScreenName("hair diagnosis - step 12 - desired cut and style")
                        gaTracker?.send(
                            SMHScreenViewBuilder(appContext!!, gaTracker!!.get("&cid"))
                                .setCustomDimension(GaDimens.pageCategory.gaDimensId, "assistance page")
                                .build()
                        )
                    }
                }
            }
        }
    }
}
