/*
 * Fetches people lists, one per LoadPeopleParam, into a single MultiplePeople value, filters each
 * list by a search query, and tracks the selected tab. initLoadParams must be called before
 * load(); otherwise load() only applies the saved first-tab index. Both load() and submitSearch()
 * use concatMap, so results keep the order of the params or of originValue's lists before going to
 * the base class success handlers.
 */
package com.peltavex.teamup.ui.people

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.peltavex.teamup.domain.QueryGroupPeople
import com.peltavex.teamup.domain.QueryPeople
import com.peltavex.teamup.ui.people.base.PeopleBaseViewModel
import com.peltavex.teamup.ui.people.common.GroupItemViewModel
import com.peltavex.teamup.ui.people.common.LoadPeopleParam
import com.peltavex.teamup.ui.people.common.PeopleItemViewModel
import com.peltavex.teamup.ui.people.common.PeopleListItemViewModel
import com.peltavex.teamup.ui.people.common.PeopleRepository
import com.peltavex.teamup.ui.people.data.MultiplePeople
import com.peltavex.teamup.util.RxUtil
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class PeopleTabViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val peopleRepository: PeopleRepository,
    private val queryGroupPeople: QueryGroupPeople,
    private val queryPeople: QueryPeople
): PeopleBaseViewModel<MultiplePeople>(){

    /**
     * Null until initLoadParams is called, and load() skips fetching while it is null.
     */
    private var loadParams: List<LoadPeopleParam>? = null

    fun initLoadParams(params: List<LoadPeopleParam>){
        this.loadParams = params
    }

    override fun load() {
        loadParams?.let {
            // concatMap runs one repository call at a time, so list i of the result belongs to
            // param i. toList emits only after every call succeeds, and one failure ends the chain
            // in onError, which only prints the trace and delivers no partial result.
            add(
                Observable.fromIterable(it)
                    .concatMap { param -> peopleRepository.loadPeople(param).toObservable() }
                    .toList()
                    .map { plist -> MultiplePeople(plist) }
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .subscribeBy(onError = { e -> e.printStackTrace() }
                    , onSuccess = loadSuccessHandler(this))
            )
        }

        // This is applied even when loadParams is null, and when the argument is absent the
        // current tab is left unchanged.
        savedStateHandle.get<Int>("arg_people_tab_first_select")
            ?.let { firstTabIndex -> _currentTab.value = firstTabIndex  }
    }

    override fun submitSearch(query: String) {
        originValue?.let { multiplePeople ->
            add(Observable.fromIterable(multiplePeople.value)
                .concatMap {
                    val groupItems = it.filterIsInstance<GroupItemViewModel>()
                    // A grouped list becomes a map from group header to the people under it, so
                    // [P1, A, P2, P3, B] becomes {untitled: [P1], A: [P2, P3], B: []}.
                    if(groupItems.size > 0){
                        // People listed before the first group fall under an untitled group
                        var currentTitle: Any = GroupItemViewModel("")
                        var rs = mutableMapOf<Any, MutableList<PeopleListItemViewModel>?>()
                        it.map { childVM: PeopleListItemViewModel ->
                            when(childVM){
                                is GroupItemViewModel ->{
                                    currentTitle = childVM
                                    // A header starts an empty entry, so a group with no people
                                    // still appears in the map.
                                    rs[currentTitle] = mutableListOf()
                                }
                                is PeopleItemViewModel ->{
                                    rs[currentTitle] = (rs[currentTitle] ?: mutableListOf()).apply { add(childVM) }
                                }
                            }
                        }
                        queryGroupPeople.execute(QueryGroupPeople.Param(query, rs))
                            .toObservable()
                    }else{
                        // Without headers the list is searched flat, using only the
                        // PeopleItemViewModel entries.
                        queryPeople.execute(
                            QueryPeople.Param(query, it.filterIsInstance<PeopleItemViewModel>())
                        )   .toObservable()
                    }
                }
                .toList()
                .map { plist -> MultiplePeople(plist) }
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(
                    onError = { e -> e.printStackTrace() },
                    onSuccess = submitSearchSuccessHandler(this, query)
                ))
        }
    }

    private val _currentTab = MutableLiveData<Int>()
    val currentTab: LiveData<Int>
        get() = _currentTab

    /**
     * load() also writes this value when the saved argument is present.
     */
    fun onTabClick(tabIndex: Int){
        _currentTab.value = tabIndex
    }
}
