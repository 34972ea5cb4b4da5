/*
 * Supplies a new SearchBlockViewModel on each invocation, using Koin's Scope-and-parameters
 * definition shape.
 */
package nl.quavinia.api_app.di

import androidx.lifecycle.ViewModel
import nl.quavinia.core.sheets.search_blocks.SearchBlockViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchBlockViewModelFactory : (Scope, ParametersHolder) -> ViewModel {

    /**
     * Both the scope and the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return SearchBlockViewModel()
    }
}
