CREATE TABLE customer_fellowship_state (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	is_valid INT DEFAULT 1,
	customer_id BIGINT,
	fellowship_id BIGINT,
	info_status INT,
	profile_status INT,
	recommend_status INT,
	english_resume_status INT
) DEFAULT CHARSET=utf8mb4;
