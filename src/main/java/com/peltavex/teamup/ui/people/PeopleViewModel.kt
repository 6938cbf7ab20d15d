/*
 * Fetches one people list for a single LoadPeopleParam and filters it by a search query, passing
 * the results to the base class success handlers. initParameter must be called before load(), and
 * load() does nothing while the parameter is null. submitSearch does nothing while originValue is
 * null. Otherwise it picks a grouped or a flat search depending on whether any group header is in
 * the list.
 */
package com.peltavex.teamup.ui.people

import androidx.hilt.lifecycle.ViewModelInject
import com.peltavex.teamup.domain.QueryGroupPeople
import com.peltavex.teamup.domain.QueryPeople
import com.peltavex.teamup.ui.people.base.PeopleBaseViewModel
import com.peltavex.teamup.ui.people.common.GroupItemViewModel
import com.peltavex.teamup.ui.people.common.LoadPeopleParam
import com.peltavex.teamup.ui.people.common.PeopleItemViewModel
import com.peltavex.teamup.ui.people.common.PeopleListItemViewModel
import com.peltavex.teamup.ui.people.common.PeopleRepository
import com.peltavex.teamup.ui.people.data.People
import com.peltavex.teamup.util.RxUtil
import io.reactivex.rxkotlin.subscribeBy

class PeopleViewModel @ViewModelInject constructor(
    private val peopleRepository: PeopleRepository,
    private val queryGroupPeople: QueryGroupPeople,
    private val queryPeople: QueryPeople
): PeopleBaseViewModel<People>(){

    private var loadParam: LoadPeopleParam? = null

    fun initParameter(param: LoadPeopleParam){
        this.loadParam = param
    }

    override fun load() {
        // Errors are only printed, so a failed load changes no state here.
        loadParam?.let { param ->
            add(peopleRepository.loadPeople(param)
                .map { plist -> People(plist) }
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribeBy(onError = { e -> e.printStackTrace() }
                    , onSuccess = loadSuccessHandler(this)
                ))
        }
    }

    override fun submitSearch(query: String) {
        originValue?.let { people ->
            run {
                val single = when {
                    // A single header is enough to send the whole list through the grouped search,
                    // so [P1, A, P2] becomes {untitled: [P1], A: [P2]}.
                    people.value.filterIsInstance<GroupItemViewModel>().size > 0 -> {
                        // People listed before the first group fall under an untitled group
                        var currentTitle: Any = GroupItemViewModel("")
                        var rs = mutableMapOf<Any, MutableList<PeopleListItemViewModel>?>()
                        people.value.map { childVM: PeopleListItemViewModel ->
                            when(childVM){
                                is GroupItemViewModel ->{
                                    currentTitle = childVM
                                    // A header with no people after it keeps an empty list in the
                                    // map.
                                    rs[currentTitle] = mutableListOf()
                                }
                                is PeopleItemViewModel ->{
                                    rs[currentTitle] = (rs[currentTitle] ?: mutableListOf()).apply { add(childVM) }
                                }
                            }
                        }
                        queryGroupPeople.execute(QueryGroupPeople.Param(query, rs))
                    }
                    else -> {
                        // Without headers only PeopleItemViewModel entries are passed, so other
                        // item types are left out of the search input.
                        queryPeople.execute(
                            QueryPeople.Param(query, people.value.filterIsInstance<PeopleItemViewModel>())
                        )
                    }
                }
                
                // Unlike the tab version, the original People value is passed to the success
                // handler together with the query.
                add(single
                        .map { plist -> People(plist) }
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribeBy(
                            onError = { e -> e.printStackTrace() },
                            onSuccess = submitSearchSuccessHandler(people, this, query)
                        ))
            }
        }
    }
}
