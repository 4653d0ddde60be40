/*
 * Requests the client-side viewability measurement script from the shared AdEngineRepository for a
 * ViewabilityMeasureConfig. Unlike the compute-based use cases, execute stores the config and
 * calls the repository directly. release only nulls the repository and the config, with no
 * cancellation step.
 */
package com.sylalix.mobile.ads.engine.domain.usecase

import com.sylalix.mobile.ads.engine.core.Usecase
import com.sylalix.mobile.ads.engine.domain.entity.OpenMeasurementScript
import com.sylalix.mobile.ads.engine.domain.entity.ViewabilityMeasureConfig
import com.sylalix.mobile.ads.engine.repo.AdEngineRepository
import com.sylalix.mobile.ads.engine.repo.AdEngineRepositoryFactory

internal class GetViewabilityMeasureClientJavaScriptUsecase :
    Usecase<OpenMeasurementScript> {

  private var config: ViewabilityMeasureConfig? = null

  private var repo: AdEngineRepository? = AdEngineRepositoryFactory.adEngineRepository

  fun execute(
      config: ViewabilityMeasureConfig,
      completion: ((OpenMeasurementScript) -> Unit)? = null,
      error: ((Throwable) -> Unit)? = null,
  ) {
    this.config = config
    execute(completion, error)
  }

  override fun release() {
    this.repo = null
    this.config = null
  }

  override fun execute(
      completion: ((OpenMeasurementScript) -> Unit)?,
      error: ((Throwable) -> Unit)?,
  ) {
    // The stored config is passed as it is, without a null check.
    this.repo?.getViewabilityMeasureClientScript(
        config = this.config,
        completion = completion,
        error = error,
    )
  }
}
