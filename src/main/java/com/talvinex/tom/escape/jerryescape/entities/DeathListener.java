/*
 * Passed by playHitSound with the defeat animation; of its four callbacks only c() acts, and it
 * calls enemy.onDefeated().
 */
package com.talvinex.tom.escape.jerryescape.entities;

final class DeathListener implements org.andengine.c.e.a_2.a_3 
{
	final EnemyBase		enemy;	
			
	DeathListener(EnemyBase enemyBase) 
	{
		this.enemy = enemyBase;
	}

	@Override
	public void a() {}
	@Override
	public void b() {}
	@Override
	public void a(int arg0) {}

	@Override
	public void c() 
	{	
		enemy.onDefeated();
	}
}
