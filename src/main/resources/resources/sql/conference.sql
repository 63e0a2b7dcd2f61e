CREATE TABLE conference (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	con_id BIGINT,
	con_name VARCHAR(200),
	con_url VARCHAR(500),
	is_valid INT DEFAULT 1,
	UNIQUE KEY uk_con_id (con_id)
) DEFAULT CHARSET=utf8mb4;
