/*
 * Requests the viewability measurement script through the repository's
 * getViewabilityMeasureServerScript for a ViewabilityMeasureConfig. The public execute stores the
 * config and at once calls the overridden execute, with no compute wrapper, so the repository call
 * starts directly from that call. release nulls the repository and the config and cancels nothing.
 */
package com.sylalix.mobile.ads.engine.domain.usecase

import com.sylalix.mobile.ads.engine.core.Usecase
import com.sylalix.mobile.ads.engine.domain.entity.OpenMeasurementScript
import com.sylalix.mobile.ads.engine.domain.entity.ViewabilityMeasureConfig
import com.sylalix.mobile.ads.engine.repo.AdEngineRepository
import com.sylalix.mobile.ads.engine.repo.AdEngineRepositoryFactory

internal class GetViewabilityMeasureServiceJavaScriptUsecase :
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

  /**
   * Executes the use case logic.
   *
   * @param completion Callback invoked when the operation completes successfully with
   *   OpenMeasurementScript
   * @param error Callback invoked when an error occurs
   */
  override fun execute(
      completion: ((OpenMeasurementScript) -> Unit)?,
      error: ((Throwable) -> Unit)?,
  ) {
    // With the repository nulled by release, this is a no-op that invokes neither callback.
    this.repo?.getViewabilityMeasureServerScript(
        config = this.config,
        completion = completion,
        error = error,
    )
  }
}
